/*
 * Remote volume control for a media session. Volume key presses arrive as relative steps and
 * become volume-up or volume-down use case calls. The displayed level follows the level reported
 * by the GetVolume stream. Presses go through a BehaviorSubject that is read as a Flowable with
 * LATEST backpressure. Each step also moves currentVolume by one, kept between 0 and maxVolume,
 * before the device reports back. The subject and its subscription are built on the first press
 * and built again after release() completes them.
 */
package de.talnedex.musicnavigator.ui.notification

import androidx.media.VolumeProviderCompat

import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import kotlin.math.max
import kotlin.math.min

class MNVolumeProvider(
    currentVolume: Int,
    maxVolume: Int,
    private val volumeUp: VolumeUp,
    private val volumeDown: VolumeDown,
    private val getVolume: GetVolume
) : VolumeProviderCompat(VolumeProviderCompat.VOLUME_CONTROL_RELATIVE, maxVolume, currentVolume) {

    private companion object {
        const val VOLUME_KEY_EVENT_DELAY = 100L
    }

    enum class VolumeKeyEvent {
        UP, DOWN
    }

    private var keyEventsSubject: BehaviorSubject<VolumeKeyEvent> = BehaviorSubject.create()
    private var disposable: Disposable? = null

    init {
        // Starts listening during construction, so the constructor's currentVolume is soon
        // replaced by the reported level.
        listenVolume()
    }


    override fun onSetVolumeTo(volume: Int) {
        Timber.d("onSetVolumeTo: $volume, current = ${currentVolume}")
        super.onSetVolumeTo(volume)
    }

   private fun listenVolume(){
        getVolume.execute(object  : LogErrorFlowableObserver<VolumeInfo>(){
            override fun onNext(t: VolumeInfo) {
                // Overwrites any local one-step estimate with the level the device reports.
                currentVolume = t.level
            }
        })
    }

    override fun onAdjustVolume(direction: Int) {
        Timber.d("onAdjustVolume: $direction, current = ${currentVolume}")
            when {
                direction < 0 -> onKeyEvent(VolumeKeyEvent.DOWN)
                direction > 0 -> onKeyEvent(VolumeKeyEvent.UP)
            }
        currentVolume = currentVolume
    }

    private fun onKeyEvent(event: VolumeKeyEvent) {
        // Start a fresh subject and subscription on first use or after release()
        if (keyEventsSubject.hasComplete() || !keyEventsSubject.hasValue()) {
            keyEventsSubject = BehaviorSubject.create()
            // The subscriber runs one use case per key event. LATEST keeps only the newest pending
            // event if the subscriber falls behind.
            disposable = keyEventsSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe { event ->
                    when (event) {
                        VolumeKeyEvent.UP -> volumeUp()
                        VolumeKeyEvent.DOWN -> volumeDown()
                    }
                }
        }
        keyEventsSubject.onNext(event)
    }

    private fun volumeDown() {
        volumeDown.execute(LogErrorCompletableObserver())
        // Lowers the local estimate at once, clamped at 0, so a press at 0 stays at 0.
        currentVolume = max(currentVolume - 1, 0)
    }

    private fun volumeUp() {
        volumeUp.execute(LogErrorCompletableObserver())
        // Clamped at maxVolume: with maxVolume 15, a press at 15 stays at 15.
        currentVolume = min(currentVolume + 1, maxVolume)
    }

    /**
     * Completing the subject makes the next onKeyEvent build a new subject and subscription, so
     * the provider still works after release.
     */
    fun release() {
        getVolume.dispose()
        keyEventsSubject.onComplete()
        disposable?.dispose()
    }

}
