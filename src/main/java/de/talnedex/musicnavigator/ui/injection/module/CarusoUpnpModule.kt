/*
 * Supplies UPnP discovery and browsing over one application-scoped UpnpServiceConnection. Which
 * discovery implementation is bound depends on BuildConfig.BUILD_TYPE and is decided once, when
 * the scoped binding is first created.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.BuildConfig
import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection
import de.talnedex.musicnavigator.upnp.browse.UpnpBrowseImpl
import de.talnedex.musicnavigator.upnp.discovery.MockUpnpDiscovery
import de.talnedex.musicnavigator.upnp.discovery.UpnpDiscoveryImpl

@Module
class CarusoUpnpModule {

    @Provides
    @PerApplication
    internal fun provideUpnpSrviceConnection(context: Context): UpnpServiceConnection {
        return UpnpServiceConnection(context = context)
    }

    /**
     * In the mock branch, Dagger still creates the injected connection, but it is not passed on.
     */
    @Provides
    @PerApplication
    internal fun provideUpnpDiscovery(
        serviceConnection: UpnpServiceConnection
    ): UpnpDiscovery {
        // Dev builds get a mock discovery serving a fixed device.
        return if (BuildConfig.BUILD_TYPE == "dev")
            MockUpnpDiscovery(MOCK_DEVICE)
        else
            UpnpDiscoveryImpl(serviceConnection = serviceConnection)
    }

    /**
     * Browsing always goes through the real connection, even in builds where discovery is mocked.
     */
    @Provides
    @PerApplication
    internal fun provideUpnpBrowse(serviceConnection: UpnpServiceConnection): UpnpBrowse {
        return UpnpBrowseImpl(serviceConnection = serviceConnection)
    }

    companion object {
        /**
         * Fixed device data that only the mock branch reads. Its port is 0 and both icon URLs are
         * null, so code consuming it must handle those values.
         */
        private val MOCK_DEVICE = UpnpDeviceEntity(
                type = "MediaRenderer",
                uuid = "53a5e222-98e6-11ea-a61c-bd986a7fcadb",
                ip = "192.168.20.150",
                port = 0,
                modelName = "Caruso",
                friendlyName = "Example Streaming Board",
                modelNumber = "3404",
                modelDescription = "1.0",
                manufacturer = "Example Audio Corp",
                iconUrl = null,
                smallIconUrl = null)
    }

}
