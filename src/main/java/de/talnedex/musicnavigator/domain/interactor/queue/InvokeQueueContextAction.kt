/*
 * Runs a chosen context action on a queue entry through the queue browse repository. The
 * repository's reply is returned as a FlowableUseCase, pairing with the menu lookup that supplies
 * the available actions.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Flowable

import javax.inject.Inject

class InvokeQueueContextAction @Inject constructor(
        private val browseQueueRepository: BrowseQueueRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<ContextActionReply, ContextAction>(threadExecutor, postExecutionThread) {

    /**
     * The action is mandatory, and params!! throws on null. toFlowable adapts the repository's
     * reactive reply to the Flowable that FlowableUseCase expects, so it can be scheduled like the
     * other queue streams.
     */
    override fun buildUseCaseObservable(params: ContextAction?): Flowable<ContextActionReply> =
            browseQueueRepository.invokeContextAction(params!!).toFlowable()
}
