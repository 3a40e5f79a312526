/*
 * Ties app-wide background work to the process lifecycle: ON_START launches a set of use cases and
 * streams, and ON_STOP tears them down unless a playback queue is active. Three flags are written
 * by lifecycle callbacks and stream observers: stopped, queueActive and serviceActive. They decide
 * when the player service is switched on or off and when teardown happens. While the app is in the
 * background, a queue going inactive or the current device reporting BROKEN with a queue active
 * arms a 600-second stop timer. Returning to the foreground or a queue becoming active cancels
 * that timer.
 */
package de.talnedex.musicnavigator.presentation

import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.presentation.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.presentation.mapper.VolumeInfoMapper
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class ApplicationViewModel @Inject constructor(
    completableUsecases: List<CompletableUseCase<Void?>>,
    private val stopApp: StopApp,
    private val autoConnect: AutoConnect,
    private val monitorDeviceRename: MonitorDeviceRename,
    private val getQueueActive: GetQueueActive,
    private val getPlayerServiceActive: GetPlayerServiceActive,
    private val setPlayerServiceActive: SetPlayerServiceActive,
    private val getVolume: GetVolume,
    private val getCurrentPlayer: GetCurrentPlayer,
    private val clearQueue: ClearQueue,
    private val localeManager: LocaleManager
):
    LifecycleObserver {
    /**
     * Kept as a property so that start() can execute every injected use case and stop() can
     * dispose the same instances.
     */
    private val completableUsecases = completableUsecases

    /**
     * Starts true, so the app counts as stopped until the first ON_START.
     */
    private var stopped : Boolean = true
    private var queueActive : Boolean = false
    private var serviceActive : Boolean = false
    /**
     * Handle of the pending delayed stop; it is null until delayAppStop first runs, and disposing
     * it cancels the countdown.
     */
    private var stopTimerDisposable: Disposable? = null

    /**
     * Latest volume emission mapped to its view model; it stays null until getVolume emits once.
     */
    var lastVolumeInfo: VolumeInfoView? = null


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(): Unit {
        Timber.v("onCreate: ")
        Timber.d("APP_VERSION: 1.23:38")
        Timber.d("ANDROID_DEVICE_INFO: Device: [Manufacturer: [${Build.MANUFACTURER}], Device: [${Build.DEVICE}], Model: [${Build.MODEL}]]")
        Timber.d("ANDROID_DEVICE_INFO: OS: [SDK_INT: ${Build.VERSION.SDK_INT}]")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(): Unit {
        Timber.d("onStart: autoConnect.executing = ${autoConnect.isExecuting()}, queueActive = $queueActive, serviceActive = $serviceActive")
        // Back in the foreground with no queue, a player service left active is switched off.
        if(!queueActive && serviceActive){
            setPlayerServiceActive.execute(params = false)
        }
        stopped = false
        // Cancels a delayed stop that was armed while the app was in the background.
        stopTimerDisposable?.dispose()
        // If autoConnect is still executing, the earlier start() was never torn down, because an
        // active queue kept it running, so start() is skipped to avoid a second set of
        // subscriptions.
        if(!autoConnect.isExecuting()) {
            start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(): Unit {
        Timber.d("onStop: ")
        stopped = true
        // With an active queue everything keeps running; teardown then comes later from the queue
        // observer or the stop timer.
        if (!queueActive) {
            stop()
        }
    }

    private fun start(): Unit {
        Timber.d("APP START")
        localeManager.onAppStart()
        completableUsecases.forEach { cuc ->
            cuc.execute(LogErrorCompletableObserver())
        }
        autoConnect.execute()
        monitorDeviceRename.execute()
        listenQueueState()
        listenDeviceConnectionState()
        listenServiceState()
    }

    @Synchronized
    fun stop(): Unit {
        Timber.d("APP STOP autoConnect.executing = ${autoConnect.isExecuting()}")
        // Teardown only proceeds while autoConnect reports executing, the same check onStart uses
        // to decide whether start() is needed.
        if(!autoConnect.isExecuting()){
           return
        }
        completableUsecases.forEach { cuc ->
            cuc.dispose()
        }
        localeManager.onAppStop()
        // The queue-state stream is cancelled before clearQueue runs, then the remaining use cases
        // are disposed or cancelled.
        getQueueActive.cancel()
        clearQueue.execute(LogErrorCompletableObserver())
        stopApp.execute()
        autoConnect.dispose()
        monitorDeviceRename.dispose()
        getCurrentPlayer.cancel()
        getPlayerServiceActive.cancel()
        getVolume.cancel()
    }

    private fun listenServiceState() {
        getVolume.execute(object: LogErrorFlowableObserver<VolumeInfo>(){
            override fun onNext(t: VolumeInfo) {
                lastVolumeInfo = VolumeInfoMapper.mapToView(t)
            }
        })
        getPlayerServiceActive.execute(object: LogErrorFlowableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                Timber.d("PlaybackControlService is active = $t, stopped = $stopped")
                serviceActive = t
                // In the background, every service-state emission drops any pending timer and
                // calls stop() at once; stop() itself returns early if autoConnect is not
                // executing.
                if (stopped) {
                    Timber.d("onNext: cancel stop delay")
                    stopTimerDisposable?.dispose()
                    stop()
                }
            }
        })
    }

    private fun listenQueueState() {
        getQueueActive.execute(object: LogErrorFlowableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                Timber.d("onNext: PlaybackControlService queueActive = $t")
                queueActive = t
                // An active queue cancels any pending stop and turns the player service on if it
                // is not already active.
                if(t){
                    stopTimerDisposable?.dispose()
                    if (!serviceActive) {
                        setPlayerServiceActive.execute(params = true)
                    }
                } else {
                    // An inactive queue in the background schedules a delayed teardown; in the
                    // foreground it only switches the service off.
                    if (stopped) {
                        delayAppStop()
                    } else {
                        if (serviceActive) {
                            setPlayerServiceActive.execute(params = false)
                        }
                    }
                }
            }
        })
    }

    private fun listenDeviceConnectionState() {
        getCurrentPlayer.execute(object: LogErrorFlowableObserver<PlayerDevice>() {
            override fun onError(exception: Throwable) {
                Timber.e(exception, "onError: ")
                super.onError(exception)
            }

            override fun onNext(t: PlayerDevice) {
                val playerDeviceView = PlayerDeviceMapper.mapToView(t)
                // CONNECTING is ignored entirely, so it neither cancels nor arms the stop timer.
                if (playerDeviceView.connectionState == ConnectionStateView.CONNECTING) {
                    return
                }
                if (playerDeviceView.connectionState == ConnectionStateView.CONNECTED
                    || playerDeviceView.connectionState == ConnectionStateView.DISCONNECTED
                ) {
                    Timber.v("getCurrentPlayer: ${playerDeviceView.friendlyName}, ${playerDeviceView.uuid}, ${playerDeviceView.connectionState}, queue = $queueActive, delayedStop = ${stopTimerDisposable?.isDisposed?.not()}")
                    //connection state settled: cancel a pending delayed stop started while the queue is active
                    if (queueActive) {
                        stopTimerDisposable?.dispose()
                    }
                }
                // Example: the app is backgrounded with a queue active and the device reports
                // BROKEN with no timer pending, so a 600-second countdown starts; a later
                // CONNECTED emission cancels it.
                if (stopped) {
                    if (playerDeviceView.connectionState == ConnectionStateView.BROKEN) {
                        if (queueActive) {
                            // True when no timer was ever created (null) or the previous one is
                            // already disposed, so repeated BROKEN emissions do not restart a
                            // running countdown.
                            if (stopTimerDisposable?.isDisposed != false) {
                                Timber.v("getCurrentPlayer: ${playerDeviceView.friendlyName}, ${playerDeviceView.uuid}, ${playerDeviceView.connectionState}, queue = $queueActive, delayedStop = ${stopTimerDisposable?.isDisposed?.not()}")
                                //queue is active, start stop timer
                                delayAppStop()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Any earlier timer is disposed first, so at most one countdown is pending and the delay
     * restarts from the full 600 seconds.
     */
    private fun delayAppStop() {
        Timber.d("delayAppStop: ")
        stopTimerDisposable?.dispose()
        stopTimerDisposable = Completable.timer(APP_STOP_DELAY, TimeUnit.SECONDS)
            .subscribe(object: Action{
                override fun run() {
                    // When the timer fires, it turns the service off, clears queueActive so the
                    // next onStart treats the queue as gone, and then runs the synchronized
                    // stop().
                    if (serviceActive) {
                        setPlayerServiceActive.execute(params = false)
                    }
                    queueActive = false
                    stop()
                }
            })
    }

    companion object{
        /**
         * In seconds, passed to Completable.timer with TimeUnit.SECONDS, so ten minutes.
         */
        const val APP_STOP_DELAY = 600L
    }


}
