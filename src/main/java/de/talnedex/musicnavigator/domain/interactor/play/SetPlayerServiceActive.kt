/*
 * Sets whether the player controls are active through the repository, returning a Completable that
 * reports only success or failure.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Completable
import javax.inject.Inject

class SetPlayerServiceActive @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Boolean>(threadExecutor, postExecutionThread) {

    /**
     * A non-null Boolean is required; null makes !! throw when this method runs, not inside the
     * returned Completable.
     */
    override fun buildUseCaseObservable(params: Boolean?): Completable {
        return playRepository.setPlayerControlsActive(params!!)
    }

}
