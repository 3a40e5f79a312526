/*
 * Switches playback to a given player device. It reads the repository's current device once, then
 * picks one of two paths: a same device is reconnected, and a different one is disconnected, made
 * current and connected. The steps in each path run strictly one after another.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SetCurrentPlayer @Inject constructor(
    val deviceRepository: DeviceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<PlayerDevice>(threadExecutor, postExecutionThread) {


    /**
     * params must be non-null, because the !! throws NullPointerException otherwise. If
     * getCurrentDevice completes without emitting, the result completes without disconnecting
     * anything.
     */
    public override fun buildUseCaseObservable(params: PlayerDevice?): Completable {
        return deviceRepository.getCurrentDevice()
            .take(1)
            .flatMapCompletable {
                // Devices are matched by uuid alone, so a requested device with the same uuid
                // takes the reconnect path even if its other fields differ.
                if (it.uuid == params!!.uuid) {
                    deviceRepository
                        .disconnect()
                        // reconnect after a short delay
                        .delay(500, TimeUnit.MILLISECONDS)
                        .andThen(deviceRepository.connect())
                } else {
                    deviceRepository
                        .disconnect()
                        .andThen(deviceRepository.setCurrentDevice(params))
                        .andThen(deviceRepository.connect())
                }
            }
    }

}
