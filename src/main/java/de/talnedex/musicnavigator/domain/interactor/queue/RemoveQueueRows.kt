/*
 * Use case that passes a list of integers to the queue repository's removeTrack and returns its
 * Completable. The executor and post-execution thread go to CompletableUseCase unchanged.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Completable

import javax.inject.Inject

class RemoveQueueRows @Inject constructor(
    private val queueBrowseRepository: BrowseQueueRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<List<Int>>(threadExecutor, postExecutionThread) {

    /**
     * params must not be null; the !! throws a NullPointerException before the repository is
     * called.
     */
    override fun buildUseCaseObservable(params: List<Int>?): Completable {
        return queueBrowseRepository.removeTrack(params!!)
    }
}
