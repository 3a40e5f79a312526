/*
 * Hands the discovery repository's stream of WifiConnectionManager.NetworkType values to
 * subscribers as a use case with no parameters. The injected executor and post-execution thread
 * are only passed on to the FlowableUseCase base class.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import io.reactivex.Flowable
import javax.inject.Inject

class ListenNetworkTypeChange @Inject constructor(private val discoveryRepository: DiscoveryRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread) :
        FlowableUseCase<WifiConnectionManager.NetworkType, Void?>(threadExecutor, postExecutionThread) {


    override fun buildUseCaseObservable(params: Void?): Flowable<WifiConnectionManager.NetworkType> {
        // Already a Flowable, so no conversion or backpressure strategy is applied here, and
        // repeated types are not filtered out.
        return discoveryRepository.getNetworkType()
    }

}
