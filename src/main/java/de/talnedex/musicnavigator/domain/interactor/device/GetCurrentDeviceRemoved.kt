/*
 * Streams the device repository's signal that the current device was removed, converted to a
 * Flowable.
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
 * The Void parameter carries nothing; callers pass null.
 */
class GetCurrentDeviceRemoved @Inject constructor(val deviceRepository: DeviceRepository,
                                                       threadExecutor: ThreadExecutor,
                                                       postExecutionThread: PostExecutionThread)
    : FlowableUseCase<Boolean, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> {
        // The source is an Observable. LATEST drops older pending Boolean values when the
        // subscriber is slower than the emissions and keeps the newest one.
        return deviceRepository.getCurrentDeviceRemoved().toFlowable(BackpressureStrategy.LATEST)
    }

}
