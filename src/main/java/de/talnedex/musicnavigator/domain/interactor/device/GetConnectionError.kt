/*
 * Streams device network errors from the device repository to subscribers as ordinary items.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Use case to inform user interface about a device network error
 */
class GetConnectionError @Inject constructor(val deviceRepository: DeviceRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread)
    : FlowableUseCase<Throwable, Void>(threadExecutor, postExecutionThread) {
    /**
     * params is unused, so callers can pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<Throwable> {
        // Errors arrive as Throwable items rather than stream failures, so the subscription stays
        // open after each one. LATEST keeps only the newest pending error when the subscriber
        // falls behind.
        return deviceRepository.getConnectionError().toFlowable(BackpressureStrategy.LATEST)
    }

}
