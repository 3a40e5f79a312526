/*
 * Forwards the repository's stream of the current play queue index as an Int Flowable use case,
 * with no filtering or mapping.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetCurrentPlayQueueIndex @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<Int, Void>(threadExecutor, postExecutionThread) {

    /**
     * The Void params is ignored; null is the only value callers can pass.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Int> {
        return playRepository.getCurrentPlayQueueIndex()
    }

}
