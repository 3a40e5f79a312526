/*
 * Reports as a parameterless FlowableUseCase whether the local player's queue is active, sending
 * only changes of that flag.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

import javax.inject.Inject

class GetQueueActive @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : FlowableUseCase<Boolean, Void?>(threadExecutor, postExecutionThread) {

    /**
     * distinctUntilChanged drops a value equal to the one just before it, so true, true, false,
     * true reaches subscribers as true, false, true.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> =
            player.getQueueActive().distinctUntilChanged()
}
