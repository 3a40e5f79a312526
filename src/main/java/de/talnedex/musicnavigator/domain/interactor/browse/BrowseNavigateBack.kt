/*
 * Completable use case that asks the browse repository to navigate back from a given row, run
 * through the CompletableUseCase threading.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.Completable
import javax.inject.Inject

class BrowseNavigateBack @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<BrowseRow>(
    threadExecutor = threadExecutor, postExecutionThread = postExecutionThread
) {
    override fun buildUseCaseObservable(params: BrowseRow?): Completable {
        // Calling execute without a row fails here with a NullPointerException, thrown from
        // execute itself rather than passed to the observer's onError.
        return browseRepository.navigateBack(params!!)
    }
}
