/*
 * Runs a context menu action through the browse repository and emits the repository's reply as a
 * Flowable, so callers subscribe to it like the other Flowable use cases.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

/****
 This use case handles context menu actions.
 ****/
class InvokeContextMenuAction @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
): FlowableUseCase<ContextActionReply, ContextAction>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: ContextAction?): Flowable<ContextActionReply> {
        // The repository's result is converted with toFlowable, and a null action fails with a
        // NullPointerException.
        return browseRepository.invokeContextAction(params!!).toFlowable()
    }

}
