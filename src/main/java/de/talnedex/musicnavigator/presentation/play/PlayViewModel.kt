/*
 * Exposes playback to the UI as LiveData, fed by use cases that stream play info, play state,
 * stopped state, available controls, track time and queue errors. Construction starts every
 * stream. Each onNext maps the domain value to its view type and sets the matching LiveData. Play
 * state goes through a BehaviorSubject that splits it into repeat, shuffle and whole-state values.
 * invokeAction and setTime run one-shot completable use cases, and onCleared disposes the eight
 * injected use cases.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors
import de.talnedex.musicnavigator.domain.model.AirableProgramNoSkipsAvailable
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.RowsPreloadException
import de.talnedex.musicnavigator.domain.model.play.TrackInfoSendException
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.presentation.mapper.PlayInfoViewMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayStateViewMapper
import de.talnedex.musicnavigator.presentation.mapper.TrackTimeViewMapper
import de.talnedex.musicnavigator.presentation.model.PlayControlView
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlayStateView
import de.talnedex.musicnavigator.presentation.model.RepeatStateView
import de.talnedex.musicnavigator.presentation.model.TrackTimeView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * onCleared disposes every use case passed in here, so the same use case objects handed to another
 * live instance would be affected when this one is cleared.
 */
class PlayViewModel (

    private val getPlayInfo: GetPlayInfo,
    private val getPlayState: GetPlayState,
    private val invokePlayAction: InvokePlayAction,
    private val getAvailableControls: GetAvailableControls,
    private val getTrackTime: GetTrackTime,
    private val getStoppedState: GetStoppedState,
    private val seekToTime: SeekToTime,
    private val getQueueErrors: GetQueueErrors

): ViewModel() {

    /**
     * Holds the latest mapped play state and replays it to late subscribers, so the init
     * subscription misses nothing that subscribe() emits first.
     */
    private val playStateSubject: BehaviorSubject<PlayStateView> = BehaviorSubject.create()

    /**
     * Pulsed rather than held: it is set to an error and straight back to null, so active
     * observers see the error once and later observers see only null.
     */
    val error = MutableLiveData<Throwable>()
    val shuffleEnabled = MutableLiveData<Boolean>()
    val repeatState = MutableLiveData<RepeatStateView>()
    val playInfo = MutableLiveData<PlayInfoView>()
    val playControls = MutableLiveData<List<PlayControlView>>()
    val trackTime = MutableLiveData<TrackTimeView>()
    val stoppedState = MutableLiveData<Boolean>()
    val playState = MutableLiveData<PlayStateView>()

    init {

        subscribe()

        // This runs after subscribe(); a state emitted synchronously during it is still delivered,
        // because the BehaviorSubject replays its latest value.
        playStateSubject
            .doOnNext {
                // One PlayStateView fans out into three LiveData, so repeat and shuffle always
                // come from the same state as playState.
                repeatState.value = it.repeat
                shuffleEnabled.value = it.shuffle
                playState.value = it
            }
            .subscribe()
    }

    private fun subscribe() {

        listenPlayInfo()
        listenPlayState()
        listenAvailableControls()
        listenTrackTime()
        listenErrors()
    }

    override fun onCleared() {
        getStoppedState.dispose()
        getAvailableControls.dispose()
        getTrackTime.dispose()
        getPlayInfo.dispose()
        getPlayState.dispose()
        invokePlayAction.dispose()
        seekToTime.dispose()
        getQueueErrors.dispose()
    }

    private fun listenErrors() {
        getQueueErrors
            .execute(object : LogErrorFlowableObserver<Throwable>() {
                override fun onNext(t: Throwable) {
                    // Only the two error types below reach the UI through error;
                    // TrackInfoSendException and any other throwable are only logged.
                    when (t) {
                        is TrackInfoSendException -> Timber.e(t,"queueError: ${t.getLogMessage()}")
                        is AirableProgramNoSkipsAvailable -> {
                            // setValue notifies active observers at once, and the following null
                            // keeps an observer that attaches later, for example after rotation,
                            // from receiving the error again. setValue also requires this onNext
                            // to run on the main thread.
                            error.value = t
                            error.value = null
                        }
                        is RowsPreloadException -> {
                            // Pulsed the same way as AirableProgramNoSkipsAvailable above.
                            error.value = t
                            error.value = null
                        }
                        else -> Timber.e(t,"queueError: ${t.message}")

                    }
                }
            })
    }

    private fun listenPlayInfo() {
        getPlayInfo
            .execute(object : LogErrorFlowableObserver<PlayInfo>() {
                override fun onNext(t: PlayInfo) {
                    Timber.d("listenPlayInfo: $t")
                    playInfo.value = PlayInfoViewMapper.mapToView(t)
                }
            })
    }

    private fun listenPlayState() {

        getPlayState
            .execute(object : LogErrorFlowableObserver<PlayState>() {
                override fun onNext(t: PlayState) {
                    Timber.d("getPlayState: $t")
                    // Play state is not written to LiveData directly but pushed into
                    // playStateSubject, whose init subscription splits it.
                    playStateSubject.onNext(PlayStateViewMapper.mapToView(t))
                }
            })

        getStoppedState
            .execute(object : LogErrorFlowableObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    Timber.d("stoppedState = $t: ")
                    stoppedState.value = t
                }
            })
    }

    private fun listenTrackTime() {
        getTrackTime
            .execute(object : LogErrorFlowableObserver<TrackTime>() {
                override fun onNext(t: TrackTime) {
                    Timber.v("onNext: $t")
                    trackTime.value = TrackTimeViewMapper.mapToView(t)
                }
            })
    }

    private fun listenAvailableControls() {
        getAvailableControls
            .execute(object : LogErrorFlowableObserver<List<PlayControl>>() {
                override fun onNext(t: List<PlayControl>) {
                    // Conversion goes by enum name, so every PlayControl name needs a
                    // PlayControlView constant of the same name; otherwise valueOf throws
                    // IllegalArgumentException inside onNext.
                    playControls.value = t.map {
                        PlayControlView.valueOf(it.name)
                    }
                }
            })
    }

    fun invokeAction(control: PlayControl) {
        Timber.d("invokeAction: $control")

        // Disposing before executing ends a still-running earlier action, so only the most recent
        // control request stays subscribed.
        invokePlayAction.dispose()
        invokePlayAction
            .execute(object : LogErrorCompletableObserver() {
                // Without a super call, this replaces the inherited Timber.e(exception) logging.
                // Only AirableProgramNoSkipsAvailable is pulsed to error; every other failure is
                // only logged here, as a message without its stack trace.
                override fun onError(exception: Throwable) {
                    Timber.e("onError: $exception")
                    when (exception) {
                        is AirableProgramNoSkipsAvailable -> {
                            error.value = exception
                            error.value = null
                        }
                    }
                }
            }, control)
    }

    fun setTime(time: Int) {
        Timber.d("setTime: $time")
        // As in invokeAction, a pending seek is disposed first, so rapid calls leave only the last
        // seek subscribed; its errors are only logged.
        seekToTime.dispose()
        seekToTime
            .execute(LogErrorCompletableObserver(), time)
    }
}
