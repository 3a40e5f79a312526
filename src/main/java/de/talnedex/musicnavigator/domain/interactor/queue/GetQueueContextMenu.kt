/*
 * Looks up the context menu for one queue row from the queue browse repository. The lookup is
 * wrapped as a FlowableUseCase whose parameter is the BrowseRow the menu belongs to.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetQueueContextMenu @Inject constructor(
        private val browseQueueRepository: BrowseQueueRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<ContextMenu, BrowseRow>(threadExecutor, postExecutionThread) {

    /**
     * The row must be given, because params!! throws NullPointerException on null. toFlowable
     * turns the repository's reactive result into the Flowable type that FlowableUseCase requires.
     */
    override fun buildUseCaseObservable(params: BrowseRow?): Flowable<ContextMenu> =
            browseQueueRepository.getContextMenu(params!!).toFlowable()
}
