package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive

/**
 * A simple ModelFactory that creates the [CloseConfirmationViewModel]
 * with the provided use cases.
 */
class CloseConfirmationVieModelFactory(private val getQueueActive: GetQueueActive,
                                       private val clearAirableCache: ClearAirableCache,
                                       private val clearQueue: ClearQueue) : ViewModelProvider.Factory
{
    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     *
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T
    {
        // Passes when the requested class is CloseConfirmationViewModel or one of its supertypes,
        // so the unchecked cast below matches T.
        if (modelClass.isAssignableFrom(CloseConfirmationViewModel::class.java)) {
            return CloseConfirmationViewModel(getQueueActive, clearAirableCache,
                clearQueue) as T
        }
        
        // This factory builds only one model; asking it for any other ViewModel class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
