/*
 * Starts UPnP playback of one row from a filtered list by first storing that list as the player's
 * queue. The queue size, the queue contents and the start request run strictly one after another.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Completable

import javax.inject.Inject

/****
 This use case (in other words, interactor) handles loading a given row from a filtered list.
 ****/
class SelectFilteredRow @Inject constructor(private val player: LocalPlayer, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): CompletableUseCase<BrowseSelection>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: BrowseSelection?): Completable {
        if (params?.filteredRows == null) {
            // This is thrown while the Completable is being built, not delivered as an error to a
            // subscriber.
            throw IllegalArgumentException()
        }
        // For three filtered rows whose first index is 10, the size is saved as (3, 10, UPNP). An
        // empty list makes first() throw NoSuchElementException.
        return player.saveQueueSize(params.filteredRows!!.size, params.filteredRows!!.first().index, QueueType.UPNP)
                .andThen(player.saveQueue(params.filteredRows!!, QueueType.UPNP))
                .andThen(player.startFromRow(params.row))
    }

}
