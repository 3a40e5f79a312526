/*
 * Re-acquires a given player device after it powers on, then makes it the current device and
 * connects to it. The device is first passed to removePlayer. After that completes, the discovery
 * player list is read, debounced and narrowed to entries with the same uuid. The first match,
 * marked as set up, goes to setCurrentDevice and then to connect. The returned Completable ends
 * when connect completes. It errors if the list stream ends before a match appears.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class MonitorDevicePoweredOn @Inject
constructor(private val discoveryRepository: DiscoveryRepository,
            private val deviceRepository: DeviceRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : CompletableUseCase<PlayerDevice>(threadExecutor,
                                                                                         postExecutionThread) {

    public override fun buildUseCaseObservable(params: PlayerDevice?): Completable {

        println("MonitorDevicePoweredOn: currentDevice = $params")

        // A null device throws NullPointerException from !! while the use case is being built.
        return discoveryRepository.removePlayer(params!!)
                .andThen(Completable.defer {
                    discoveryRepository.getPlayers()
                            // wait for a non-empty player list to settle before using it
                            .debounce { it: List<PlayerDevice> ->
                                if (it.isEmpty())
                                    Observable.empty()
                                else
                                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            }
                            .toFlowable(BackpressureStrategy.LATEST)
                            .doOnNext {
                                println("MonitorDevicePoweredOn: devices: " +
                                        it.joinToString { "(${it.friendlyName}, ${it.uuid})" })
                            }
                            .map { it.filter { it.uuid == params.uuid } }
                            .filter { it.isNotEmpty() }
                            .map { it.first() }
                            .firstOrError()
                            .map { it.copy(setup = true) }
                            .flatMapCompletable {
                                println("MonitorDevicePoweredOn: device appears: $it")
                                // connect runs only after setCurrentDevice has completed.
                                deviceRepository.setCurrentDevice(it).andThen(deviceRepository.connect())
                            }
                })
    }
}
