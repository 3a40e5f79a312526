/*
 * Fetches the context menu for a browse row from BrowseRepository, which returns a single-result
 * source that is converted to a Flowable so it fits FlowableUseCase.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetContextMenu @Inject
constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<ContextMenu, BrowseRow>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: BrowseRow?): Flowable<ContextMenu> {
        // A null row throws a NullPointerException before the repository call.
        return browseRepository.getContextMenu(params!!)
            .toFlowable()
    }
}
