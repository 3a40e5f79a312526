/*
 * Streams the device repository's current player device to subscribers through the FlowableUseCase
 * scheduling.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class GetCurrentPlayer @Inject constructor(val deviceRepository: DeviceRepository,
                                                threadExecutor: ThreadExecutor,
                                                postExecutionThread: PostExecutionThread)
    : FlowableUseCase<PlayerDevice, Void>(threadExecutor, postExecutionThread) {

    /**
     * params is unused. Each emitted PlayerDevice replaces the previous one.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<PlayerDevice> {
        // LATEST means a slow subscriber skips intermediate devices and receives the newest
        // pending one.
        return deviceRepository.getCurrentDevice()
                .toFlowable(BackpressureStrategy.LATEST)
    }
}
