/*
 * Fetches the context menu for a browse list from the repository. It exposes the result as a
 * Flowable through the shared use-case base class, which receives the executor and the
 * post-execution thread.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetListContextMenu @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<ContextMenu, BrowseList>(threadExecutor, postExecutionThread) {

    /**
     * A null list throws NullPointerException from the non-null assertion when the stream is
     * built, before the repository is called.
     */
    override fun buildUseCaseObservable(params: BrowseList?): Flowable<ContextMenu> =
        browseRepository.getListContextMenu(params!!).toFlowable()
}
