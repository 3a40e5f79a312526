/*
 * Streams status updates for the device from the device repository, converted to a backpressured
 * Flowable.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Use case to get the current status of a device.
 */
class GetDeviceStatus @Inject constructor(val deviceRepository: DeviceRepository,
                                               threadExecutor: ThreadExecutor,
                                               postExecutionThread: PostExecutionThread)
    : FlowableUseCase<DeviceStatus, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<DeviceStatus> {
        // The observable source becomes a Flowable with LATEST. A subscriber that cannot keep up
        // sees only the newest pending status, and intermediate ones are dropped.
        return deviceRepository.getDeviceStatus().toFlowable(BackpressureStrategy.LATEST)
    }

}
