/*
 * Builds a logs archive for a timestamp. CollectLogs is tried first, and CollectAppLogs is run
 * with the same timestamp only if CollectLogs reports an error. Each string emitted by either
 * source replaces logsArchive. Only a failure of the fallback sets error. Both interactors are
 * disposed when the view model is cleared.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import timber.log.Timber

class SendLogsViewModel(
    private val collectLogs: CollectLogs,
    private val collectAppLogs: CollectAppLogs
) : ViewModel() {

    val logsArchive = MutableLiveData<String>()
    val error = MutableLiveData<String>()

    fun collectLogs(timestamp: Long) {
        collectLogs.execute(
            object : LogErrorFlowableObserver<String>() {
                override fun onNext(t: String) {
                    Timber.v("collectLogs/onNext: $t")
                    // This is setValue, so onNext has to be delivered on the main thread.
                    logsArchive.value = t
                }

                override fun onError(exception: Throwable) {
                    Timber.e(exception, "onError: ${exception.message}")
                    // Anything already written to logsArchive by the first source stays there
                    // while the fallback runs.
                    collectAppLogs(timestamp)
                }
            },
            timestamp
        )
    }

    private fun collectAppLogs(timestamp: Long) {
        collectAppLogs.execute(
            object: LogErrorFlowableObserver<String>() {
                override fun onNext(t: String) {
                    Timber.v("collectAppLogs/onNext: $t")
                    logsArchive.value = t
                }

                override fun onError(exception: Throwable) {
                    Timber.e(exception, "onError: ${exception.message}")
                    // The observer gets a fixed message, and the exception details go only to the
                    // log.
                    error.value = "Error collecting logs"
                }
            },
            timestamp
        )
    }

    override fun onCleared() {
        // Both interactors are disposed, since either one may have been started.
        collectLogs.dispose()
        collectAppLogs.dispose()
        super.onCleared()
    }
}
