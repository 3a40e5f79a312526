/*
 * Use case that fetches the search form from BrowseRepository and exposes it through the
 * FlowableUseCase base, which receives the thread executor and post-execution thread.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.search

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.SearchForm
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetSearchForm @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchForm, Nothing?>(threadExecutor, postExecutionThread) {

    /**
     * Converting the repository's Single yields a Flowable that emits one form and then completes,
     * or passes on the Single's error.
     */
    override fun buildUseCaseObservable(params: Nothing?): Flowable<SearchForm> =
        browseRepository.getSearchForm().toFlowable()
}
