/*
 * Dagger module providing UPnP access as application-scoped objects. One UpnpServiceConnection is
 * created and shared by the discovery and browse implementations. For the "dev" build type,
 * discovery is replaced by a mock that reports one fixed device.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection
import de.talnedex.musicnavigator.upnp.browse.UpnpBrowseImpl
import de.talnedex.musicnavigator.upnp.discovery.MockUpnpDiscovery
import de.talnedex.musicnavigator.upnp.discovery.UpnpDiscoveryImpl

@Module
class UpnpModule {

    /**
     * Only one instance exists per component, so discovery and browse share the same connection.
     */
    @Provides
    @PerApplication
    internal fun provideUpnpSrviceConnection(context: Context): UpnpServiceConnection  =
            UpnpServiceConnection(context)

    @Provides
    @PerApplication
    internal fun provideUpnpDiscovery(serviceConnection: UpnpServiceConnection): UpnpDiscovery = when {
        // Exact string match on the build type; any other build type, such as release, gets real
        // discovery. The mock ignores the injected connection, though Dagger still creates it.
        BuildConfig.BUILD_TYPE == "dev" -> MockUpnpDiscovery(MOCK_DEVICE)
        else -> UpnpDiscoveryImpl(serviceConnection)
    }

    @Provides
    @PerApplication
    internal fun provideUpnpBrowse(serviceConnection: UpnpServiceConnection): UpnpBrowse = UpnpBrowseImpl(serviceConnection)

    companion object {

        // The arguments are positional, so their order must follow UpnpDeviceEntity's constructor
        // parameters.
        private val MOCK_DEVICE = UpnpDeviceEntity(
                "MediaRenderer",
                "uuid:70b3d569f463",
                "192.168.20.101",
                0,
                "CalaCDR",
                "Demo Streaming Board",
                "StrBo (Demo Streaming Board) V1.0.10",
                "V1.0.10-b8f5e4b3c70488b1edc59a35d7b13af09863f2c6",
                "Demo Audio GmbH",
                "/images/CalaCDR/device-552x240.png",
                "/images/CalaCDR/device-184x80.png"
        )
    }

}
