/*
 * Use case that hands a BrowseSelection to the queue repository's selectRow and returns the
 * resulting Completable. The thread executor and post-execution thread go to CompletableUseCase
 * unchanged.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Completable

import javax.inject.Inject

class SelectQueueRow @Inject constructor(
    private val queueBrowseRepository: BrowseQueueRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): CompletableUseCase<BrowseSelection>(threadExecutor, postExecutionThread) {

    /**
     * A null selection makes !! throw a NullPointerException here, so callers must always pass
     * params.
     */
    override fun buildUseCaseObservable(params: BrowseSelection?): Completable {
        return queueBrowseRepository.selectRow(params!!)
    }

}
