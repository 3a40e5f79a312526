/*
 * Makes a given device current and connects to it, completing only once the repository reports the
 * connection as established. Disconnect, set and connect run in order. checkDeviceConnection then
 * watches getCurrentDevice and turns its connection state into completion or an error.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class StartDeviceSetup @Inject constructor(
        val deviceRepository: DeviceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<PlayerDevice>(threadExecutor, postExecutionThread) {

    /**
     * Holds the watcher's subscription so its own callback can dispose it. Each
     * checkDeviceConnection run replaces it.
     */
    private var subscription: Disposable = Disposables.empty()

    /**
     * params must be non-null, because the !! throws NullPointerException otherwise.
     */
    public override fun buildUseCaseObservable(params: PlayerDevice?): Completable {
        return deviceRepository
                .disconnect()
                .andThen(deviceRepository.setCurrentDevice(params!!))
                .andThen(deviceRepository.connect())
                .andThen(checkDeviceConnection())
    }

    private fun checkDeviceConnection() : Completable {
        return Completable.create { emitter ->
            subscription = deviceRepository.getCurrentDevice()
                    .subscribe({ it ->
                        if (emitter.isDisposed && !subscription.isDisposed) {
                            subscription.dispose()
                        }
                        // Any state other than CONNECTED, BROKEN or DISCONNECTED is ignored and
                        // waiting continues, with no timeout.
                        if (it.connectionState == ConnectionState.CONNECTED) {
                            if (!subscription.isDisposed) subscription.dispose()
                            if (!emitter.isDisposed)
                                emitter.onComplete()
                        } else if (it.connectionState == ConnectionState.BROKEN ||
                                it.connectionState == ConnectionState.DISCONNECTED) {
                            // BROKEN or DISCONNECTED ends the setup with an IllegalStateException.
                            if (!subscription.isDisposed) subscription.dispose()
                            if (!emitter.isDisposed)
                                emitter.onError(IllegalStateException("Connection broken"))
                        }
                    }, { error ->
                        if (!emitter.isDisposed)
                            // An error from getCurrentDevice is passed on unless the setup was
                            // already disposed.
                            emitter.onError(error)
                    })
            // Ties the watcher to the Completable, so disposing the setup also stops watching
            // getCurrentDevice.
            emitter.setDisposable(subscription)
        }
    }
}
