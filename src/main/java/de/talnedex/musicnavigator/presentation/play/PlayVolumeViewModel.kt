/*
 * Backs the playback volume screen by turning two device streams, volume info and device status,
 * into LiveData for the view, and by forwarding user actions to the device interactors. Status
 * updates pass through deviceStatusSubject. Its latest value is read again whenever volume info
 * arrives, so the control mode comes out right whichever stream reports first. Volume key presses
 * go through a throttled subject that lives from the first press until onKeyUp completes it. Both
 * streams start in init, and onCleared disposes the interactors and completes the status subject.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.BaseFlowableObserver
import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.presentation.mapper.DeviceStatusMapper
import de.talnedex.musicnavigator.presentation.mapper.VolumeInfoMapper
import de.talnedex.musicnavigator.presentation.model.AnalogVolumeState
import de.talnedex.musicnavigator.presentation.model.DeviceStatusView
import de.talnedex.musicnavigator.presentation.model.SpeakerGroup
import de.talnedex.musicnavigator.presentation.model.SpeakersState
import de.talnedex.musicnavigator.presentation.model.VolumeControlMode
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class PlayVolumeViewModel(
        private val getVolume: GetVolume,
        private val setVolume: SetVolume,
        private val getDeviceStatus: GetDeviceStatus,
        private val toggleMute: ToggleMute,
        private val changeAnalogVolume: ChangeAnalogVolume,
        private val volumeUp: VolumeUp,
        private val volumeDown: VolumeDown,
        private val toggleSpA: ToggleSpA,
        private val toggleSpB: ToggleSpB,
        private val turnSpAOn: TurnSpAOn,
        private val turnSpAOff: TurnSpAOff,
        private val turnSpBOn: TurnSpBOn,
        private val turnSpBOff: TurnSpBOff) : ViewModel() {

    /**
     * Holds the latest mapped device status for getVolumeControlMode to read directly; until the
     * first status arrives, hasValue is false and the mode is forced to DISABLED.
     */
    private val deviceStatusSubject: BehaviorSubject<DeviceStatusView> = BehaviorSubject.create()
    /**
     * Replaced, together with a new throttled subscription, when a press comes before any event
     * was ever sent or after onKeyUp completed the previous subject.
     */
    private var keyEventsSubject: BehaviorSubject<VolumeKeyEvent> = BehaviorSubject.create()

    private val error = MutableLiveData<String>()
    fun getError(): MutableLiveData<String> {
        return error
    }

    val volume = MutableLiveData<VolumeInfoView>()

    val volumeControlMode = MutableLiveData<VolumeControlMode>()

    val showSpeakerSelector = MutableLiveData<Boolean>()

    val speakersState = MutableLiveData<SpeakersState>()

    private fun setSpeakersState(deviceStatusView: DeviceStatusView) {
        showSpeakerSelector.value = deviceStatusView.showSpAb
        speakersState.value = SpeakersState(deviceStatusView.spA, deviceStatusView.spB, deviceStatusView.zoneCount)
    }

    val deviceMuted = MutableLiveData<Boolean>()

    /**
     * Pulsed true then false by onVolumeClick on each key press and key release.
     */
    val volumeKeyEvent = MutableLiveData<Boolean>()

    /**
     * The subscription writes LiveData through value, so status emissions must arrive on the main
     * thread.
     */
    init {
        deviceStatusSubject
                .doOnNext { deviceStatus ->
                    Timber.v("deviceStatus/observe: $deviceStatus")
                    setSpeakersState(deviceStatus)
                    if (!deviceStatus.showVolume) {
                        this.volumeControlMode.value = VolumeControlMode.DISABLED
                    } else {
                        // If no volume has arrived yet, the mode is left unchanged; getVolume's
                        // onNext sets it once volume info comes.
                        volume.value?.let {
                            this.volumeControlMode.value = getVolumeControlMode(it)
                        }
                    }
                    deviceMuted.value = deviceStatus.muted
                }
                .subscribe()

        getVolume()
        getDeviceStatus()
    }

    private companion object {
        const val VOLUME_KEY_EVENT_DELAY: Long = 100
    }

    private fun dispose() {
        getVolume.dispose()
        getDeviceStatus.dispose()
        // Completing the subject ends the doOnNext chain set up in init.
        deviceStatusSubject.onComplete()
        setVolume.dispose()
        changeAnalogVolume.cancel()
        volumeUp.dispose()
        volumeDown.dispose()
        toggleMute.dispose()
        toggleSpA.dispose()
        toggleSpB.dispose()
    }

    override fun onCleared() {
        dispose()
    }

    // Muted when no speaker output is active; unknown speaker state counts as not muted
    fun isMuted(): Boolean {
        // A null selector flag takes the SP_A/SP_B branch, because only an explicit false selects
        // the zone branch.
        return if (showSpeakerSelector.value == false) {
            !(speakersState.value?.let { it.spAon || it.zoneCount } ?: true)
        } else {
            !(speakersState.value?.let { it.spAon || it.spBon } ?: true)
        }
    }

    fun toggleMute() {
        toggleMute.execute(LogErrorCompletableObserver())
    }

    fun onVolumeClick() {
        // The two assignments in a row form a pulse: active observers get true and then false
        // synchronously, so each press is seen once and the stored value rests at false.
        volumeKeyEvent.value = true
        volumeKeyEvent.value = false
    }

    fun setVolume(value: Int) {
        setVolume.execute(LogErrorCompletableObserver(), value)
    }

    fun onStartVolumeChange() {
        volume.value?.let {
            // Seeds setVolume with the last known level before a change starts; nothing happens if
            // no volume has arrived yet.
            setVolume.syncVolumeLevel(it.level)
        }
    }

    fun setAnalogVolume(state: AnalogVolumeState) {
        // Stops setVolume before the analog change starts or changes speed, as volumeUp and
        // volumeDown also do.
        setVolume.stop()
        // Speed relative to the IDLE state
        val speed = state.ordinal - AnalogVolumeState.IDLE.ordinal
        // A running change only has its speed updated, so repeated calls while the control is held
        // do not start parallel executions.
        if (!changeAnalogVolume.isExecuting()) {
            changeAnalogVolume.execute(LogErrorCompletableObserver(), speed)
        } else {
            changeAnalogVolume.setNewSpeed(speed)
        }
    }

    fun stopAnalogVolume() {
        changeAnalogVolume.cancel()
    }

    fun onKeyEvent(event: VolumeKeyEvent) {
        // Both the initial subject, which never had a value, and one completed by onKeyUp lead to
        // a rebuild here.
        if (keyEventsSubject.hasComplete() || !keyEventsSubject.hasValue()) {
            keyEventsSubject = BehaviorSubject.create()
            // throttleFirst passes the first event at once and drops the rest for 100 ms, so a
            // held key gives at most about ten volume steps per second.
            keyEventsSubject.toFlowable(BackpressureStrategy.LATEST)
                    .throttleFirst(VOLUME_KEY_EVENT_DELAY, TimeUnit.MILLISECONDS)
                    .subscribe {
                        when (it) {
                            VolumeKeyEvent.UP -> volumeUp()
                            VolumeKeyEvent.DOWN -> volumeDown()
                            null -> {}
                        }
                    }
        }
        keyEventsSubject.onNext(event)
        onVolumeClick()
    }

    fun onKeyUp() {
        // Marks the press as over, so the next onKeyEvent starts a new subject and a fresh
        // throttle window.
        keyEventsSubject.onComplete()
        onVolumeClick()
    }

    fun volumeDown() {
        setVolume.stop()
        volumeDown.execute(LogErrorCompletableObserver())
    }

    fun volumeUp() {
        setVolume.stop()
        volumeUp.execute(LogErrorCompletableObserver())
    }

    fun toggleSpeakerGroup(speakerGroup: SpeakerGroup) {
        Timber.v("toggleSpeakerGroup: $speakerGroup")
        // Only SP_A and SP_B are toggled; any other group is ignored.
        when (speakerGroup) {
            SpeakerGroup.SP_A -> toggleSpA.execute(LogErrorCompletableObserver())
            SpeakerGroup.SP_B -> toggleSpB.execute(LogErrorCompletableObserver())
            else -> {}
        }
    }


    private fun getVolume() {
        getVolume.execute(object : BaseFlowableObserver<VolumeInfo>() {
            override fun onNext(t: VolumeInfo) {
                val volumeInfo = VolumeInfoMapper.mapToView(t)
                Timber.v("getVolume/onNext: volume = ${t}, deviceStatus = ${deviceStatusSubject.value}")
                // Computed from whatever status is stored now; if the status arrives later, the
                // init subscription recomputes the mode from this stored volume.
                val volumeControlMode = getVolumeControlMode(volumeInfo)
                volume.value = volumeInfo
                this@PlayVolumeViewModel.volumeControlMode.value = volumeControlMode
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "getVolume/onError:")
            }
        })
    }

    private fun getDeviceStatus() {
        getDeviceStatus.execute(object : BaseFlowableObserver<DeviceStatus>() {
            override fun onNext(t: DeviceStatus) {
                Timber.v("getDeviceStatus/onNext: volume = ${volume.value}")
                deviceStatusSubject.onNext(DeviceStatusMapper.mapToView(t))
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "getDeviceStatus/onError: ")
            }
        })
    }

    private fun getVolumeControlMode(volumeInfo: VolumeInfoView): VolumeControlMode {
        Timber.d("getVolumeControlMode: status = ${deviceStatusSubject.value}, volume = $volumeInfo")
        if (!deviceStatusSubject.hasValue()) return VolumeControlMode.DISABLED

        val deviceStatussView: DeviceStatusView = deviceStatusSubject.value!!

        if (!deviceStatussView.showVolume) return VolumeControlMode.DISABLED
        // Example: with showVolume true, a maxLevel of 0 gives ANALOG and a maxLevel of 50 gives
        // NUMERAL.
        return if (volumeInfo.maxLevel == 0) {
            VolumeControlMode.ANALOG
        } else {
            VolumeControlMode.NUMERAL
        }
    }

    enum class VolumeKeyEvent {
        UP,
        DOWN
    }

}
