/*
 * Swaps the mini player in the activity's view for a volume popup, driven by LiveData from
 * PlayVolumeViewModel and by seekbar and button callbacks from VolumeControlsView. Construction
 * alone starts it working, because init registers the observers and wires the callbacks. Most user
 * actions restart a 2.5 second Rx timer that hides the popup unless the seeker is still pressed.
 * After a NUMERAL seek ends, a 5 second blocker holds back incoming volume updates, so the seekbar
 * does not jump to a stale level before the reported level matches it.
 */
package de.talnedex.musicnavigator.ui.main

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import de.talnedex.musicnavigator.presentation.model.AnalogVolumeState
import de.talnedex.musicnavigator.presentation.model.SpeakerGroup
import de.talnedex.musicnavigator.presentation.model.SpeakersState
import de.talnedex.musicnavigator.presentation.model.VolumeControlMode
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.play.VolumeControlsView
import de.talnedex.musicnavigator.ui.view.SeekBarIndicatorView

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

class VolumeControlPopup(
    private val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
    private val volumeViewModel: PlayVolumeViewModel,
    private val activityView: View
) : LayoutContainer {
    /**
     * The container is the activity's view, so every findViewById here searches the activity
     * layout for the popup controls.
     */
    override val containerView: View = activityView

    companion object {
        /**
         * Milliseconds before auto-hide; delayDismiss passes it to Completable.timer with
         * TimeUnit.MILLISECONDS.
         */
        private const val DISMISS_DELAY = 2_500L
    }

    var isShowing = false

    private var dismissDisposable: Disposable? = null
    /**
     * Null until the first non-null mode arrives; while null, show() still proceeds but
     * updateSeekbarValue ignores volumes.
     */
    private var volumeControlMode: VolumeControlMode? = null
    /**
     * While set and not disposed, volume updates from the view model are not applied to the
     * seekbar; doOnDispose resets it to null.
     */
    private var volumeBlockerDisposable: Disposable? = null
    /**
     * Last non-null volume from volumeObserver, kept so it can be replayed when the mode turns
     * NUMERAL or the blocker ends.
     */
    private var currentVolume: VolumeInfoView? = null

    /**
     * Does nothing in DISABLED mode; otherwise it replaces the mini player with the controls and
     * arms the dismiss timer.
     */
    fun show() {
        if (volumeControlMode == VolumeControlMode.DISABLED)
            return

        isShowing = true

        Timber.v("show: ")

        containerView.findViewById<View>(R.id.miniPlayView).visibility = View.GONE
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).visibility = View.VISIBLE
        delayDismiss()
    }

    fun hide() {
        isShowing = false

        Timber.v("hide: ")

        containerView.findViewById<View>(R.id.miniPlayView).visibility = View.VISIBLE
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).visibility = View.GONE
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).hideIndicator()
        // Cancels a pending timer so it cannot fire hide() again later.
        dismissDisposable?.dispose()
    }

    /**
     * Drops any blocker so the next volume from the view model reaches the seekbar at once.
     */
    fun onButtonEvent() {
        volumeBlockerDisposable?.dispose()
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).showIndicator()
    }

    fun delayDismiss() {
        Timber.v("delayDismiss: ")

        // Disposing the old timer makes repeated calls extend the popup: calls at 0 ms and 2000 ms
        // hide it at 4500 ms, not 2500 ms.
        dismissDisposable?.dispose()
        dismissDisposable = Completable
            .timer(DISMISS_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val seekerPressed =
                    containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).isSeekerPressed()
                // If the seeker is held when the timer fires, the popup stays and no new timer
                // starts; onSeekingEnd re-arms it.
                if (!seekerPressed) {
                    hide()
                }
            }
    }

    //--- private methods ---

    private fun observeViewModel() {
        volumeViewModel.volumeControlMode.observe(lifecycleOwner, volumeControlModeObserver)
        volumeViewModel.volume.observe(lifecycleOwner, volumeObserver)
        volumeViewModel.speakersState.observe(lifecycleOwner, speakersStateObserver)
        volumeViewModel.deviceMuted.observe(lifecycleOwner, deviceMutedObserver)
        volumeViewModel.volumeKeyEvent.observe(lifecycleOwner, Observer {
            // Only true events act, and only while the popup shows; a null value makes the !!
            // throw.
            when (it!!) {
                true -> {
                    if (isShowing) {
                        onButtonEvent()
                    }
                }
                false -> { /* ignored */
                }
            }
        })
    }

    private fun setupVolumeControl() {
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls)
            .setVolumeIndicator(containerView.findViewById<SeekBarIndicatorView>(R.id.volumePopupSeekIndicator))

        // setup volume seekbar interaction
        setupSeekbarActions()

        // setup volume buttons
        setupVolumeButtons()
    }

    private fun setupSeekbarActions() {
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).setVolumeSeekerActions(object :
            VolumeControlsView.VolumeSeekerActions {
            // The first change while hidden opens the popup, which also arms the timer; later
            // changes just restart it.
            override fun onVolumeChanged(volume: Int) {
                if (isShowing) {
                    delayDismiss()
                } else {
                    show()
                }

                volumeViewModel.setVolume(volume)
            }

            override fun onAnalogVolumeChanged(volume: AnalogVolumeState) {
                delayDismiss()
                volumeViewModel.setAnalogVolume(volume)
            }

            override fun onSeekingStart() {
                // No auto-hide while the user drags.
                dismissDisposable?.dispose()
                volumeViewModel.onStartVolumeChange()
            }

            override fun onSeekingEnd() {
                when (volumeControlMode) {
                    VolumeControlMode.NUMERAL -> {
                        // Stops view model levels from overwriting the position just chosen for up
                        // to 5 seconds.
                        blockVolumeSeekbarUpdates()
                    }
                    VolumeControlMode.ANALOG -> {
                        volumeViewModel.stopAnalogVolume()
                    }
                    else -> { /* ignored */
                    }
                }
                delayDismiss()
            }

            override fun onVolumeTap(direction: Int) {
                // The sign of direction picks the step; zero only restarts the timer.
                when {
                    direction > 0 -> volumeViewModel.volumeUp()
                    direction < 0 -> volumeViewModel.volumeDown()
                }

                delayDismiss()
            }

        })
    }

    /**
     * A null mode falls through to the ignored branch.
     */
    private fun updateVolumeMode() {
        when (volumeControlMode) {
            VolumeControlMode.DISABLED -> {
                hide()
            }
            VolumeControlMode.NUMERAL, VolumeControlMode.ANALOG -> {
                // set control mode
                containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls)
                    .setVolumeControlMode(volumeControlMode!!)
            }
            else -> { /* ignored */
            }
        }
    }

    private val volumeControlModeObserver = object : Observer<VolumeControlMode?> {
        override fun onChanged(controlMode: VolumeControlMode?) {
            if (controlMode == null) return

            Timber.v("volumeControlMode/" + "observe: ${controlMode}")

            // Repeated identical modes are ignored, so updateVolumeMode runs only on a real
            // change.
            if (volumeControlMode != controlMode) {
                volumeControlMode = controlMode

                updateVolumeMode()

                // Replays the stored volume, since volumes that arrived in other modes were
                // dropped by updateSeekbarValue.
                if (volumeControlMode == VolumeControlMode.NUMERAL && currentVolume != null) {
                    updateSeekbarValue(currentVolume!!)
                }
            }
        }
    }

    private fun updateSeekbarValue(volume: VolumeInfoView) {
        if (volumeControlMode != VolumeControlMode.NUMERAL) return

        // While blocked, a level equal to the seekbar value ends the block early, but that call
        // does not apply it; other levels are discarded. Example: seekbar at 40, updates 35 then
        // 40 leave the seekbar at 40 and clear the blocker.
        if (volumeBlockerDisposable != null && !volumeBlockerDisposable!!.isDisposed) {
            if (volume.level == containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).seekbarVolumeValue) {
                volumeBlockerDisposable?.dispose()
            }
        } else {
            Timber.v("updateSeekbarValue: $volume")

            // update volume indicator
            containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).setVolume(volume)
        }
    }

    private fun blockVolumeSeekbarUpdates() {
        volumeBlockerDisposable?.dispose()
        // The timer runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched.
        volumeBlockerDisposable =
            Completable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    // Resets the field so updateSeekbarValue sees no active blocker.
                    volumeBlockerDisposable = null
                }
                .subscribe {
                    // Ends the blocker before replaying currentVolume so the replay is applied,
                    // not discarded.
                    volumeBlockerDisposable?.dispose()

                    // sync volume
                    if (currentVolume != null) {
                        updateSeekbarValue(currentVolume!!)
                    }
                }
    }

    private fun setupVolumeButtons() {
        containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).setVolumeButtonActions(object :
            VolumeControlsView.VolumeButtonsActions {
            // Short clicks step the volume, drop the blocker and show the indicator; long clicks
            // toggle mute instead.
            override fun onVolumeDownClick() {
                volumeViewModel.volumeDown()

                volumeBlockerDisposable?.dispose()
                onButtonEvent()
                delayDismiss()
            }

            override fun onVolumeDownLongClick() {
                // A long press on either button toggles mute.
                volumeViewModel.toggleMute()

                delayDismiss()
            }

            override fun onVolumeUpClick() {
                volumeViewModel.volumeUp()

                volumeBlockerDisposable?.dispose()
                delayDismiss()

                onButtonEvent()
            }

            override fun onVolumeUpLongClick() {
                volumeViewModel.toggleMute()

                delayDismiss()
            }

            override fun onSpeakerToggle(speakerGroup: SpeakerGroup) {
                volumeViewModel.toggleSpeakerGroup(speakerGroup)

                delayDismiss()
            }
        })
    }

    private val volumeObserver = object : Observer<VolumeInfoView?> {
        override fun onChanged(volume: VolumeInfoView?) {
            if (volume == null) return

            // Stored even outside NUMERAL mode so it can be replayed once the mode changes.
            currentVolume = volume

            updateSeekbarValue(volume)
        }
    }

    private val speakersStateObserver = object : Observer<SpeakersState?> {
        override fun onChanged(state: SpeakersState?) {
            if (state == null) return

            val speakerControls = containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls)
            // Mute state and selector visibility are read from the view model when the speakers
            // state changes; a null selector value counts as hidden.
            speakerControls.setVolumeMuted(
                muted = volumeViewModel.isMuted(),
                showSpeakerSelector = volumeViewModel.showSpeakerSelector.value == true
            )
            speakerControls.updateSpeakersState(
                state,
                volumeViewModel.showSpeakerSelector.value == true
            )
        }
    }

    private val deviceMutedObserver = object : Observer<Boolean?> {
        override fun onChanged(muted: Boolean?) {
            if (muted == null) return

            containerView.findViewById<VolumeControlsView>(R.id.volumePopupControls).setDeviceMuted(muted = muted)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the observer
     * properties, or observeViewModel would pass them before they are assigned.
     */
    init {
        // setup observers
        observeViewModel()

        // setup volume control
        setupVolumeControl()
    }
}
