/*
 * Exposes whether the player controls are active as a Boolean stream read from the repository's
 * isPlayerControlsActive property.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetPlayerServiceActive @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<Boolean, Void>(threadExecutor, postExecutionThread) {

    /**
     * Each build reads the property anew; params is unused and can only be null.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> {
        return playRepository.isPlayerControlsActive
    }

}
