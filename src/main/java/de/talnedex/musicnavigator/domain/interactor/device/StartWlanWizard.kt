/*
 * Chooses the current player from discovery results. It logs every list that getPlayers emits,
 * skips empty lists, and makes the first device of the first non-empty list current. It completes
 * when the repository finishes that step.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.Completable

import javax.inject.Inject

class StartWlanWizard @Inject constructor(private val deviceRepository: DeviceRepository,
                                          private val discoveryRepository: DiscoveryRepository,
                                          threadExecutor: ThreadExecutor,
                                          postExecutionThread: PostExecutionThread)
    : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

    /**
     * params is ignored. If getPlayers never emits a non-empty list, the result stays pending. If
     * getPlayers completes first, the result completes without setting a device.
     */
    override fun buildUseCaseObservable(params: Void?): Completable {
        return discoveryRepository
                .getPlayers()
                .doOnNext { log("devices = ${it.joinToString { "(${it.friendlyName}, ${it.ip})" }}") }
                .filter { it.isNotEmpty() }
                .take(1)
                .flatMapCompletable {
                    log("device: $it")
                    // Index 0 exists here because the filter passed only non-empty lists.
                    deviceRepository.setCurrentDevice(it[0])
                }
    }

    private fun log(message: String) {
        println("StartWlanWizard: $message")
    }
}
