/*
 * Turns the current device's connection state into Boolean decisions, true when the device is in
 * app standby while switched off and that was not already known. Each change of connection state
 * restarts the work through switchMap. A connected state reads one device status; any other state
 * clears the remembered standby result and emits nothing. The two mutable fields carry this memory
 * across connections. They belong to the instance, so every stream built from it shares them.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class GetHideBrowse @Inject constructor(val deviceRepository: DeviceRepository,
                                        val sourceRepository: SourceRepository,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread) :
        FlowableUseCase<Boolean, Void?>(threadExecutor, postExecutionThread) {

    /**
     * Null means no standby result is known, which holds at start and after every non-connected
     * state; otherwise it is the standby result of the last status read.
     */
    private var lastStandby: Boolean? = null
    /**
     * Set on any non-connected state so the next connected phase skips the first status the
     * repository emits; it is cleared once a status is mapped.
     */
    private var wasDisconnected = false

    public override fun buildUseCaseObservable(params: Void?): Flowable<Boolean> {

        return deviceRepository.getCurrentDevice()
                .map {
                    it.connectionState
                }
                .distinctUntilChanged()
                .switchMap { connectionState ->
                    log("connection = $connectionState")
                    // distinctUntilChanged lets only real state changes through, so repeated
                    // CONNECTED values do not restart the lookup. With take(1), each connected
                    // phase yields at most one decision. For example, CONNECTED, then
                    // DISCONNECTED, then CONNECTED makes the second lookup discard one status and
                    // map the next.
                    when(connectionState) {
                        ConnectionState.CONNECTED -> {
                            deviceRepository.getDeviceStatus()
                                    .skip(if (wasDisconnected) 1 else 0)
                                    .take(1)
                                    .map { device ->
                                        wasDisconnected = false
                                        log("deviceStatus = $device, stndby = ${device.appStandby && !device.on}, lastSndby = $lastStandby")
                                        // Emits true when the device is in app standby and was not known to be before
                                        if (lastStandby == false && device.appStandby && !device.on) {
                                            lastStandby = device.appStandby && !device.on
                                            true
                                        } else if (lastStandby == null && device.appStandby && !device.on) {
                                            lastStandby = device.appStandby && !device.on
                                            true
                                        } else {
                                            // Reached when the device is not in standby, or when
                                            // lastStandby is already true, so an already known
                                            // standby gives false.
                                            lastStandby = device.appStandby && !device.on
                                            false
                                        }
                                    }
                        }
                        else -> {
                            wasDisconnected = true
                            lastStandby = null
                            Observable.empty()
                        }
                    }
                }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun log(message: String) {
        println("GetHideBrowse: $message")
    }

}
