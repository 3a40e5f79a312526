/*
 * Streams the player devices found by the discovery repository as whole lists, so each emission
 * replaces the previous one.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Reads from DiscoveryRepository instead of DeviceRepository; the Void parameter is ignored.
 */
class GetDiscoveredPlayers @Inject constructor(val discoveryRepository: DiscoveryRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    : FlowableUseCase<List<PlayerDevice>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<List<PlayerDevice>> {
        // LATEST keeps just the newest pending list for a slow subscriber. Because every item is a
        // full list, skipped items lose no devices that are still present.
        return discoveryRepository.getPlayers().toFlowable(BackpressureStrategy.LATEST)
    }

}
