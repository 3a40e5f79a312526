/*
 * Streams the discovery repository's current discovery mode to subscribers through the
 * FlowableUseCase scheduling.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.DiscoveryMode
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Reads from DiscoveryRepository; the Void parameter carries nothing.
 */
class GetDiscoveryMode @Inject constructor(val discoveryRepository: DiscoveryRepository,
                                                threadExecutor: ThreadExecutor,
                                                postExecutionThread: PostExecutionThread)
    : FlowableUseCase<DiscoveryMode, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<DiscoveryMode> {
        // Each DiscoveryMode value passes through unchanged. LATEST drops older pending modes when
        // the subscriber lags, so it receives the newest mode.
        return discoveryRepository.getDiscoveryMode().toFlowable(BackpressureStrategy.LATEST)
    }


}
