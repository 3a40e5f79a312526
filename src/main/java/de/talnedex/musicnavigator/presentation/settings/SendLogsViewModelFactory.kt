/*
 * Creates a SendLogsViewModel from the two log interactors. Any class that SendLogsViewModel
 * cannot be assigned to is rejected with IllegalArgumentException.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs

class SendLogsViewModelFactory(
    private val collectLogs: CollectLogs,
    private val collectAppLogs: CollectAppLogs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SendLogsViewModel::class.java))
            // The unchecked cast is valid because the check above ensures that T is
            // SendLogsViewModel or one of its supertypes.
            return SendLogsViewModel(collectLogs, collectAppLogs) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
