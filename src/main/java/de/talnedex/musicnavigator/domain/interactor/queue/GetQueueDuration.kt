/*
 * Streams the total queue duration as a Long from the play repository, through a parameterless
 * FlowableUseCase that skips repeated values.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.PlayRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetQueueDuration @Inject constructor(
        private val playRepository: PlayRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<Long, Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<Long> {
        // Consecutive equal durations are collapsed, so the values 1000, 1000, 2500, 2500 arrive
        // as 1000 and 2500. A later return to 1000 is still sent.
        return playRepository.getQueueDuration().distinctUntilChanged()
    }
}
