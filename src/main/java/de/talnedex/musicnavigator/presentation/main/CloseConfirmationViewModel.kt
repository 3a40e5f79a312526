package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import timber.log.Timber

/**
 * Holds the state for the close confirmation.
 */
class CloseConfirmationViewModel(private val getQueueActive: GetQueueActive,
                                 private val clearAirableCache: ClearAirableCache,
                                 private val clearQueue: ClearQueue) : ViewModel()
{
    /**
     * Whether the application has an active queue that needs to be
     * considered when closing.
     */
    private var queueActive: Boolean = true
    /**
     * Emits when the application can be closed.
     */
    val closeApp = MutableLiveData<Unit>()
    
    init
    {
        // queueActive starts as true, so a close before the first emission takes the clear-queue
        // branch rather than clearing the Airable cache.
        getQueueActive.execute(object : LogErrorFlowableObserver<Boolean>()
        {
            public override fun onNext(queueActive: Boolean)
            {
                this@CloseConfirmationViewModel.queueActive = queueActive
            }
        })
    }
    
    /**
     * Clears the Airable cache or the queue according to the application state.
     */
    fun onAppClose()
    {
        Timber.d("onAppClose: queueActive = $queueActive")
    
        if (!queueActive)
        {
            // Clean up the Airable cache
            clearAirableCache.execute(object : LogErrorCompletableObserver()
            {
                // closeApp is set once the clear has completed or failed.
                override fun onError(e: Throwable)
                {
                    super.onError(e)
                    closeApp.value = Unit
                }
                
                override fun onComplete()
                {
                    // Signal the view that it can now be safely closed,
                    // the cache was cleared.
                    closeApp.value = Unit
                }
            })
        }
        else
        {
            // We simply clear the queue, not the browse client cache
            clearQueue.execute(object : LogErrorCompletableObserver()
            {
                // As in the cache branch, closeApp is set once the clear has completed or failed.
                override fun onError(e: Throwable)
                {
                    super.onError(e)
                    closeApp.value = Unit
                }
                
                override fun onComplete()
                {
                    // Signal the view that it can now be safely closed,
                    // the queue was cleared.
                    closeApp.value = Unit
                }
            })
        }
    }
    
    override fun onCleared()
    {
        super.onCleared()
        // Ends the subscription opened in init, so the flag no longer changes after the model is
        // cleared.
        getQueueActive.dispose()
    }
}
