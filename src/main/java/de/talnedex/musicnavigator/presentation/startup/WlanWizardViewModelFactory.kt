/*
 * Builds WlanWizardViewModel for ViewModelProvider from five injected dependencies, handing
 * SaveNetworkConfiguration in as the view model's finishWlanWizard, with arguments in that
 * constructor's positional order; any other requested class is refused.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager

import javax.inject.Inject

class WlanWizardViewModelFactory @Inject constructor(
    private val getAvailableNetworks: GetAvailableNetworks,
    private val startWlanWizard: StartWlanWizard,
    private val saveNetworkConfiguration: SaveNetworkConfiguration,
    private val listenNetworkChange: ListenNetworkChange,
    private val wifiConnectionManager: WifiConnectionManager
) : ViewModelProvider.Factory {
    /**
     * The annotation only records the throw for Java callers; Kotlin does not enforce it.
     */
    @Throws(IllegalArgumentException::class)
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts WlanWizardViewModel or one of its supertypes, which keeps the unchecked cast to
        // T valid; other classes throw IllegalArgumentException instead of returning null.
        return if (modelClass.isAssignableFrom(WlanWizardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            WlanWizardViewModel(
                getAvailableNetworks,
                startWlanWizard,
                saveNetworkConfiguration,
                listenNetworkChange,
                wifiConnectionManager
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
