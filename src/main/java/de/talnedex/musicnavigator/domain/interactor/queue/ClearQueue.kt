/*
 * Use case that empties the local player's queue. buildUseCaseObservable returns
 * LocalPlayer.clearQueue() as it is, and the executor and thread go to the CompletableUseCase base
 * class.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Completable

import javax.inject.Inject

class ClearQueue @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    /**
     * params is a nullable Void and is ignored, so callers pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Completable =
            player.clearQueue()
}
