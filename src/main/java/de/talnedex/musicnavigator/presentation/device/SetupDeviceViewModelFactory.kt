/*
 * Builds SetupDeviceViewModel for a ViewModelProvider from the three injected use cases, creating
 * a new instance on every create call.
 */
package de.talnedex.musicnavigator.presentation.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources

import javax.inject.Inject

class SetupDeviceViewModelFactory @Inject constructor(
    private val cancelDeviceSetup: CancelDeviceSetup,
    private val finishDeviceSetup: FinishDeviceSetup,
    private val getPlaySources: GetPlaySources
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Also matches supertypes of SetupDeviceViewModel such as ViewModel; the cast to T is
        // unchecked.
        if (modelClass.isAssignableFrom(SetupDeviceViewModel::class.java))
            return SetupDeviceViewModel(cancelDeviceSetup, finishDeviceSetup, getPlaySources) as T

        // Any other requested class is rejected with IllegalArgumentException.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
