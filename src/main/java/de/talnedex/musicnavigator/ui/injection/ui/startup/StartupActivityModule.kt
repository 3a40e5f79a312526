/*
 * Supplies Dagger with the startup screen's view-model factory. The factory combines discovered
 * players, the current player, app-log collection, the auto-connect switch, network-type change
 * listening, the Wi-Fi connection manager and the permission-requested setting.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory

@Module
class StartupActivityModule {

    @Provides
    fun provideStartupViewModelFactory(
        getPlayers: GetDiscoveredPlayers,
        getCurrentPlayer: GetCurrentPlayer,
        collectAppLogs: CollectAppLogs,
        setAutoConnectEnabled: SetAutoConnectEnabled,
        listenNetworkTypeChange: ListenNetworkTypeChange,
        wifiConnectionManager: WifiConnectionManager,
        permissionRequestedSetting: PermissionRequestedSetting
    ): StartupViewModelFactory {
        // The Wi-Fi connection manager is a repository type rather than an interactor, so it comes
        // from whatever binding the graph holds for that interface. The arguments are passed by
        // position in the factory constructor's order.
        return StartupViewModelFactory(
            getPlayers,
            getCurrentPlayer,
            collectAppLogs,
            setAutoConnectEnabled,
            listenNetworkTypeChange,
            wifiConnectionManager,
            permissionRequestedSetting
        )
    }
}
