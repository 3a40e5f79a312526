/*
 * Streams the device's power state as Boolean values taken from the device repository.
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
 * Use case to get the power state of the device.
 */
class GetDevicePoweredOff @Inject constructor(val deviceRepository: DeviceRepository,
                                                   threadExecutor: ThreadExecutor,
                                                   postExecutionThread: PostExecutionThread)
    : FlowableUseCase<Boolean, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> {
        // The Boolean comes straight from getDevicePowerState with no mapping. LATEST keeps only
        // the newest pending value when the subscriber falls behind.
        return deviceRepository.getDevicePowerState().toFlowable(BackpressureStrategy.LATEST)
    }

}
