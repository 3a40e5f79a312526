/*
 * Disconnects the current device and then restarts discovery, run as one Completable through
 * CompletableUseCase. Each step starts only after the previous one completes.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddNewDevice @Inject constructor(
    val deviceRepository: DeviceRepository,
    val discoveryRepository: DiscoveryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Nothing?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Nothing?): Completable =
        deviceRepository.disconnect().andThen(restartDiscovery())

    /**
     * The 500 ms delay holds back the stop's completion before startDiscovery is subscribed. An
     * error from disconnect or stopDiscovery ends the chain, so the later steps do not run.
     */
    private fun restartDiscovery(): Completable =
        discoveryRepository.stopDiscovery()
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(discoveryRepository.startDiscovery())
}
