/*
 * Lets the ViewModel framework build PlayVolumeViewModel, whose interactors dependency injection
 * supplies to this factory's constructor. create passes them on in the order the view model
 * declares them.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp

import javax.inject.Inject

class PlayVolumeViewModelFactory @Inject constructor(
        private val getVolume: GetVolume,
        private val setVolume: SetVolume,
        private val getDeviceStatus: GetDeviceStatus,
        private val toggleMute: ToggleMute,
        private val changeAnalogVolume: ChangeAnalogVolume,
        private val volumeUp: VolumeUp,
        private val volumeDown: VolumeDown,
        private val toggleSpA: ToggleSpA,
        private val toggleSpB: ToggleSpB,
        private val turnSpAOn: TurnSpAOn,
        private val turnSpAOff: TurnSpAOff,
        private val turnSpBOn: TurnSpBOn,
        private val turnSpBOff: TurnSpBOff
) : ViewModelProvider.Factory {

    /**
     * The check uses isAssignableFrom, so a request for PlayVolumeViewModel or any of its
     * supertypes, such as ViewModel itself, gets a PlayVolumeViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlayVolumeViewModel::class.java)) {
            // Every model this factory creates receives the same injected interactor instances,
            // not new ones.
            return PlayVolumeViewModel(
                    getVolume, setVolume, getDeviceStatus, toggleMute, changeAnalogVolume,
                    volumeUp, volumeDown, toggleSpA, toggleSpB, turnSpAOn, turnSpAOff,
                    turnSpBOn, turnSpBOff) as T
        }
        // Any other requested class fails here instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
