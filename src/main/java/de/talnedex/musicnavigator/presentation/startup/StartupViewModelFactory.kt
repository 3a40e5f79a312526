/*
 * Supplies StartupViewModel instances to the ViewModel provider, passing on the seven dependencies
 * injected into the factory; a request for any other class is rejected.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager

import javax.inject.Inject

class StartupViewModelFactory @Inject constructor(
    private val getPlayers: GetDiscoveredPlayers,
    private val getCurrentPlayer: GetCurrentPlayer,
    private val collectAppLogs: CollectAppLogs,
    private val setAutoConnectEnabled: SetAutoConnectEnabled,
    private val listenNetworkTypeChange: ListenNetworkTypeChange,
    private val wifiConnectionManager: WifiConnectionManager,
    private val permissionRequestedSetting: PermissionRequestedSetting
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom confirms that a StartupViewModel fits the requested type, which keeps the
     * unchecked cast to T valid; any other class gets an IllegalArgumentException. Each call
     * builds a new view model, but all of them share the same interactor objects held by this
     * factory.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(StartupViewModel::class.java)) {
            return StartupViewModel(
                getPlayers,
                getCurrentPlayer,
                collectAppLogs,
                setAutoConnectEnabled,
                listenNetworkTypeChange,
                wifiConnectionManager,
                permissionRequestedSetting
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
