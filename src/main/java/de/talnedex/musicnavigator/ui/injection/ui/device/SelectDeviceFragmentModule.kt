/*
 * Builds the SelectDeviceViewModelFactory from four device interactors: discovered players,
 * discovery mode, discovery restart and device setup start. Dagger resolves all four from the
 * component that installs this module.
 */
package de.talnedex.musicnavigator.ui.injection.ui.device

import dagger.Module
import dagger.Provides
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory

@Module
class SelectDeviceFragmentModule {

    /**
     * Compilation fails if the installing graph cannot supply any one of these four parameters.
     */
    @Provides
    fun provideSelectDeviceViewModelFactory(
        getPlayers: GetDiscoveredPlayers,
        getDiscoveryMode: GetDiscoveryMode,
        restartDiscovery: RestartDiscovery,
        startDeviceSetup: StartDeviceSetup
    ): SelectDeviceViewModelFactory {
        return SelectDeviceViewModelFactory(
            getPlayers,
            getDiscoveryMode,
            restartDiscovery,
            startDeviceSetup)
    }

}
