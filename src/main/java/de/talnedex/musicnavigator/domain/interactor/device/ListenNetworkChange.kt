/*
 * Hands the discovery repository's network-name stream to subscribers as a use case with no
 * parameters. The injected executor and post-execution thread are only passed on to the
 * FlowableUseCase base class.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import io.reactivex.Flowable
import javax.inject.Inject

class ListenNetworkChange @Inject constructor(private val discoveryRepository: DiscoveryRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: PostExecutionThread) :
        FlowableUseCase<String, Void?>(threadExecutor, postExecutionThread) {


    override fun buildUseCaseObservable(params: Void?): Flowable<String> {
        // Returned as is, so repeated names reach subscribers exactly as the repository emits
        // them.
        return discoveryRepository.getNetworkName()
    }

}
