/*
 * Hands the device repository's list of reachable networks to subscribers through the
 * FlowableUseCase scheduling.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The Long parameter type is only part of the base-class signature.
 */
class GetAvailableNetworks @Inject constructor(private val deviceRepository: DeviceRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    :FlowableUseCase<List<NetworkInfo>, Long>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Long?): Flowable<List<NetworkInfo>> {
        // params is ignored. toFlowable() without a strategy turns a single-result source into a
        // stream with at most one list, followed by completion.
        return deviceRepository.getAvailableNetworks().toFlowable()
    }

}
