/*
 * Tells as a parameterless FlowableUseCase whether the local player still has skips available,
 * sending the flag only when it changes.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

import javax.inject.Inject

class HasAvailableSkips @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : FlowableUseCase<Boolean, Void?>(threadExecutor, postExecutionThread) {

    /**
     * distinctUntilChanged keeps only changes. A run such as true, true, true, false becomes true,
     * false, so subscribers are not re-notified while the answer stays the same.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> =
            player.skipsAvailable().distinctUntilChanged()
}
