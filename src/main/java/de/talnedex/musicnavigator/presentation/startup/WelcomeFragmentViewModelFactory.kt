/*
 * Builds WelcomeFragmentViewModel for ViewModelProvider, passing it the GetDiscoveryMode and
 * RestartDiscovery instances injected here, and refuses any other requested class.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery

import javax.inject.Inject

class WelcomeFragmentViewModelFactory @Inject constructor(
    private val getDiscoveryMode: GetDiscoveryMode,
    private val restartDiscovery: RestartDiscovery
) : ViewModelProvider.Factory {
    @Throws(IllegalArgumentException::class)
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts WelcomeFragmentViewModel or a supertype of it, so the cast to T
        // holds; any other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(WelcomeFragmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            WelcomeFragmentViewModel(getDiscoveryMode, restartDiscovery) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
