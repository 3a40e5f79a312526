/*
 * Builds SelectDeviceViewModel for a ViewModelProvider, passing it the four injected use cases and
 * creating a new instance on each create call.
 */
package de.talnedex.musicnavigator.presentation.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup

import javax.inject.Inject

class SelectDeviceViewModelFactory @Inject constructor(
    private val getPlayers: GetDiscoveredPlayers,
    private val getDiscoveryMode: GetDiscoveryMode,
    private val restartDiscovery: RestartDiscovery,
    private val startDeviceSetup: StartDeviceSetup
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes such as ViewModel itself, so requesting
        // those returns this view model too. The cast to T is unchecked, hence the suppression.
        if (modelClass.isAssignableFrom(SelectDeviceViewModel::class.java))
            return SelectDeviceViewModel(getPlayers, getDiscoveryMode, restartDiscovery, startDeviceSetup) as T

        // Any unrelated class fails here instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
