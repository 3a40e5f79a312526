/*
 * Sends one PlayControl action, such as a transport command, to the local player. The command runs
 * as a CompletableUseCase whose single parameter is the control to invoke.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Completable

import javax.inject.Inject

class InvokeLocalQueueAction @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : CompletableUseCase<PlayControl>(threadExecutor, postExecutionThread) {

    /**
     * A PlayControl must be supplied. params!! throws NullPointerException when the use case is
     * run with null, before the player is called.
     */
    override fun buildUseCaseObservable(params: PlayControl?): Completable =
            player.invokeControlAction(params!!)
}
