/*
 * Supplies Dagger with the WLAN wizard's view-model factory. It gives the factory interactors that
 * list available networks, start the wizard, save a network configuration and listen for network
 * changes, plus the Wi-Fi connection manager.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory

@Module
class WlanWizardActivityModule {

    @Provides
    fun provideWlanWizardViewModelFactory(
        getAvailableNetworks: GetAvailableNetworks,
        startWlanWizard: StartWlanWizard,
        saveNetworkConfiguration: SaveNetworkConfiguration,
        listenNetworkChange: ListenNetworkChange,
        wifiConnectionManager: WifiConnectionManager
    ): WlanWizardViewModelFactory {
        // The startup factory also receives a WifiConnectionManager, so both screens see whatever
        // instance the graph provides for that type.
        return WlanWizardViewModelFactory(
            getAvailableNetworks,
            startWlanWizard,
            saveNetworkConfiguration,
            listenNetworkChange,
            wifiConnectionManager
        )
    }
}
