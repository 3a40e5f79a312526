/*
 * Passes the repository's TrackTime stream through as a use case, adding no mapping, sampling or
 * error handling.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetTrackTime @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<TrackTime, Void>(threadExecutor, postExecutionThread) {

    /**
     * params is a Void and unused, so callers pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<TrackTime> {
        return playRepository.getTrackTime()
    }

}
