/*
 * Triggers one PlayControl action through the repository as a Completable use case, which signals
 * only completion or an error.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Completable
import javax.inject.Inject

class InvokePlayAction @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<PlayControl>(threadExecutor, postExecutionThread) {

    /**
     * The control is required: a null params throws a NullPointerException when this method runs,
     * not inside the returned Completable.
     */
    override fun buildUseCaseObservable(params: PlayControl?): Completable {
        return playRepository.invokeControlAction(params!!)
    }

}
