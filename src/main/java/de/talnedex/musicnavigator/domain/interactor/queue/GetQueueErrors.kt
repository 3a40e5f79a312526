/*
 * Forwards the local player's errors as a parameterless FlowableUseCase, so callers can watch for
 * failures without ending the stream.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

import javax.inject.Inject

class GetQueueErrors @Inject constructor(
        private val player: LocalPlayer,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<Throwable, Void?>(threadExecutor, postExecutionThread) {

    /**
     * Failures come through as ordinary Throwable items, not through onError. With no filtering,
     * repeated identical errors each reach the subscriber.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Throwable> =
            player.getErrors()
}
