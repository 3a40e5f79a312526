/*
 * Copies a friendly-name change reported by discovery onto the current device in the device
 * repository. The latest value of getCurrentDevice is cached in a field. On each player list, the
 * cached device is looked up by uuid. If the listed name differs, a renamed copy is stored. The
 * current-device subscription is disposed when the returned Completable terminates or is disposed.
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

/**
 * Keeps the friendly name of the current [PlayerDevice] in sync with the
 * name reported by the discovery service.
 */
class MonitorDeviceRename @Inject
constructor(private val deviceRepository: DeviceRepository,
            private val discoveryRepository: DiscoveryRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

    // Stays null until getCurrentDevice emits. While it is null, player lists cause no change.
    private var currentDevice: PlayerDevice? = null

    override fun buildUseCaseObservable(params: Void?): Completable {

        // This subscription starts when the use case is built, not when its result is subscribed.
        // Its errors are ignored and the last cached value is kept.
        val currentDeviceDisposable = deviceRepository.getCurrentDevice()
                .subscribe({ currentDevice = it }, { })

        return discoveryRepository.getPlayers()
                .flatMapCompletable { list ->
                    val device = currentDevice
                    if (device == null)
                        Completable.complete()
                    else {
                        // If several entries share the uuid, the one latest in the list is used.
                        val resolvedDevice = list.findLast { it.uuid == device.uuid }
                        if (resolvedDevice == null ||
                            resolvedDevice.friendlyName == device.friendlyName)
                            Completable.complete()
                        else
                            deviceRepository.setCurrentDevice(device.copy(
                                    friendlyName = resolvedDevice.friendlyName))
                    }
                }
                .doFinally { currentDeviceDisposable.dispose() }
    }
}
