/*
 * Builds PlayQueueViewModel instances for a ViewModelProvider from ten queue and playback use
 * cases that dependency injection supplies through the constructor. The provider calls create with
 * the requested class. When that class can hold a PlayQueueViewModel, the stored use cases are
 * passed on in the order its constructor takes them. Any other class is rejected. The same use
 * case objects go to every view model this factory creates.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow
import javax.inject.Inject

/**
 * Each use case is kept here only to be forwarded; the factory never calls them itself.
 */
class PlayQueueViewModelFactory @Inject constructor(

    private val getCurrentPlayQueueIndex: GetCurrentPlayQueueIndex,
    private val browsePlayQueue: BrowsePlayQueue,
    private val getQueueBrowseRows: GetQueueBrowseRows,
    private val newQueueEvent: GetNewQueueEvent,
    private val getPlayInfo: GetPlayInfo,
    private val getPlayMetadata: GetPlayMetadata,
    private val getQueueDuration: GetQueueDuration,
    private val selectQueueRow: SelectQueueRow,
    private val moveQueueRow: MoveQueueRow,
    private val removeQueueRows: RemoveQueueRows

) : ViewModelProvider.Factory {

    /**
     * Type erasure leaves the cast to T unchecked, so its warning is suppressed. The
     * isAssignableFrom test below guarantees the cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes, so a request for ViewModel itself gets a
        // PlayQueueViewModel too.
        if (modelClass.isAssignableFrom(PlayQueueViewModel::class.java))
            return PlayQueueViewModel(
                getCurrentPlayQueueIndex,
                browsePlayQueue,
                getQueueBrowseRows,
                newQueueEvent,
                getPlayInfo,
                getPlayMetadata,
                getQueueDuration,
                selectQueueRow,
                moveQueueRow,
                removeQueueRows
            ) as T
        // Reached for any class that cannot hold a PlayQueueViewModel, such as another ViewModel
        // subclass.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
