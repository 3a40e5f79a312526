/*
 * Use case that fetches one browse row of search results for a SearchTerm from BrowseRepository
 * and exposes it as a one-item Flowable through FlowableUseCase.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.search

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.SearchTerm
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetSearchRow @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseRow, SearchTerm>(threadExecutor, postExecutionThread) {

    /**
     * A SearchTerm is required: a null params throws NullPointerException as soon as the stream is
     * built, before anything subscribes.
     */
    override fun buildUseCaseObservable(params: SearchTerm?): Flowable<BrowseRow> =
        browseRepository.getSearchRow(params!!).toFlowable()
}
