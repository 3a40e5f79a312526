/*
 * Tears down what StartApp sets up by stopping discovery and then unregistering the network
 * listeners, in that order.
 */
package de.talnedex.musicnavigator.domain.interactor.lifecycle

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.Completable

import javax.inject.Inject

class StopApp @Inject constructor(
    val discoveryRepository: DiscoveryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseObservable(params: Void?): Completable {
        // unregisterNetworkListeners is subscribed only after stopDiscovery completes. If
        // stopDiscovery fails, the listeners stay registered and the error reaches the subscriber.
        return this.discoveryRepository.stopDiscovery()
            .andThen(this.discoveryRepository.unregisterNetworkListeners())
    }
}
