/*
 * Use case that clears the browse repository's Airable cache. buildUseCaseObservable returns the
 * repository's Completable as it is. The executor and post-execution thread are passed to the
 * CompletableUseCase base class.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Completable

import javax.inject.Inject

class ClearAirableCache @Inject constructor(
        private val browseRepository: BrowseRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    /**
     * params is unused, so callers may pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Completable =
            browseRepository.clearAirableCache()
}
