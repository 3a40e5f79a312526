/*
 * Forwards the local player's new-queue events as a FlowableUseCase of Int with no parameters.
 * Both threading objects go to the base class.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

import javax.inject.Inject

class GetNewQueueEvent @Inject constructor(
        internal val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : FlowableUseCase<Int, Void?>(threadExecutor, postExecutionThread) {

    /**
     * The params value is ignored, and every Int the player emits is passed on unfiltered, repeats
     * included.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Int> =
            player.getNewQueueEvent()
}
