/*
 * Hands the device repository's stored player devices to subscribers through the FlowableUseCase
 * scheduling.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The Long parameter type is only part of the base-class signature.
 */
class GetConfiguredPlayers @Inject constructor(val deviceRepository: DeviceRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    : FlowableUseCase<List<PlayerDevice>, Long>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Long?): Flowable<List<PlayerDevice>> {
        // params is ignored. The single-result source becomes a stream that emits at most one list
        // and then completes.
        return deviceRepository.getSavedDevices().toFlowable()
    }
}
