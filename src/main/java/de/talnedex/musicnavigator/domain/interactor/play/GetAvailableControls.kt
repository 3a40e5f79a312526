/*
 * Exposes the repository's stream of available PlayControl lists as a use case, adding no logic of
 * its own; threadExecutor and postExecutionThread go only to the base class.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetAvailableControls @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<PlayControl>, Void>(threadExecutor, postExecutionThread) {

    /**
     * params is unused, so callers can pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<List<PlayControl>> {
        return playRepository.getAvailableControls()
    }

}
