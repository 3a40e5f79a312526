/*
 * Gives the local player's current queue row as a use case with no parameters. The thread executor
 * and post-execution thread go to FlowableUseCase unchanged.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

import javax.inject.Inject

class GetLocalQueueCurrentRow @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseRow, Void?>(threadExecutor, postExecutionThread) {

    /**
     * The player's row stream is returned as is, with no operators, so a row equal to the one
     * before it still reaches subscribers.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<BrowseRow> {
        return player.getCurrentRow()
    }
}
