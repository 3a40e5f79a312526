/*
 * Brings up discovery when the app starts. Network listeners are registered first. The use case
 * then waits on the network-type stream until it reports Wi-Fi, starts discovery, waits briefly
 * and restores the last servers. Because each step is chained with andThen, a failing step stops
 * the steps after it.
 */
package de.talnedex.musicnavigator.domain.interactor.lifecycle

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StartApp @Inject constructor(
    val discoveryRepository: DiscoveryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseObservable(params: Void?): Completable {
        // This is a lambda, so the startDiscovery and restoreLastServers Completables are built
        // only once Wi-Fi is seen. The 500 ms delay holds back restoring servers until discovery
        // has been started for half a second.
        val continueWithWifi = {
            this.discoveryRepository.startDiscovery().delay(500, TimeUnit.MILLISECONDS)
                .andThen(this.discoveryRepository.restoreLastServers())
        }
        // Discovery starts only once the first Wi-Fi connection is reported
        return this.discoveryRepository.registerNetworkListeners()
            .andThen(
                this.discoveryRepository.getNetworkType()
                    .filter { it == WifiConnectionManager.NetworkType.WIFI }
                    .take(1)
                    .flatMapCompletable { ignored ->
                        System.out.println("StartApp: startDiscovery...")
                        // Since take(1) lets only the first Wi-Fi value through, later Wi-Fi
                        // reports never start discovery a second time.
                        continueWithWifi()
                    }
            )
    }
}
