/*
 * Builds SourcesFragmentDevicesViewModel from the five device interactors it was given, so a
 * ViewModelProvider can create it without injection.
 */
package de.talnedex.musicnavigator.presentation.main.sources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower

class SourcesFragmentDevicesViewModelFactory(
                                            private val getCurrentPlayer: GetCurrentPlayer,
                                                  private val getConfiguredPlayers: GetConfiguredPlayers,
                                                  private val setCurrentPlayer: SetCurrentPlayer,
                                                  private val getDeviceStatus: GetDeviceStatus,
                                                  private val toggleDevicePower: ToggleDevicePower
) : ViewModelProvider.Factory {

    /**
     * Any class assignable from SourcesFragmentDevicesViewModel, including ViewModel itself, gets
     * a new instance cast unchecked to T, and every other class throws IllegalArgumentException.
     * Each created ViewModel receives these same interactor instances, and its onCleared disposes
     * three of them.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SourcesFragmentDevicesViewModel::class.java))
            SourcesFragmentDevicesViewModel(getCurrentPlayer, getConfiguredPlayers,
                setCurrentPlayer, getDeviceStatus, toggleDevicePower
            ) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
}
