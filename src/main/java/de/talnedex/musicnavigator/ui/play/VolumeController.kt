/*
 * Binds the play screen's volume controls view to PlayVolumeViewModel. Button, seekbar and speaker
 * actions on the view are forwarded as view-model calls. Five LiveData streams from the view model
 * drive the view's visibility, mode, level, mute and speaker state. In NUMERAL mode, once the user
 * finishes a seek, incoming levels are held back for up to five seconds, or until one matches the
 * seekbar's value, and currentVolume keeps the latest level so it can be applied when the hold
 * ends. The fragment's view must exist at construction time, and onPause cancels any active hold.
 */
package de.talnedex.musicnavigator.ui.play

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import de.talnedex.musicnavigator.presentation.model.AnalogVolumeState
import de.talnedex.musicnavigator.presentation.model.SpeakerGroup
import de.talnedex.musicnavigator.presentation.model.VolumeControlMode
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.view.SeekBarIndicatorView

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

class VolumeController(
        private val fragment: Fragment,
        private val playVolumeViewModel: PlayVolumeViewModel
): LayoutContainer {

  /**
   * Throws if the controller is created before the fragment's view exists.
   */
  override val containerView: View = fragment.view!!
  /**
   * Latest level from the view model, stored even while updates are held back or the mode is not
   * NUMERAL.
   */
  private var currentVolume: VolumeInfoView? = null
  /**
   * Stays null until the first mode emission, and until then updateSeekbarValue ignores every
   * level.
   */
  private var volumeControlMode: VolumeControlMode? = null
  /**
   * Non-null and not disposed only while a hold is active; doOnDispose sets it back to null.
   */
  private var volumeBlockerDisposable: Disposable? = null

  init {
    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls)
            .setVolumeIndicator(containerView.findViewById<SeekBarIndicatorView>(R.id.volumeSeekIndicator))
    setupVolumeButtons()
    setupSeekbarActions()

    // Each observer uses the fragment as lifecycle owner, so callbacks arrive only while the
    // fragment is active.
    playVolumeViewModel.volumeControlMode.observe(fragment, androidx.lifecycle.Observer {
      it?.let { volumeControlMode ->
        Timber.v("volumeControlMode/observe: $volumeControlMode")
        when (volumeControlMode) {
          VolumeControlMode.DISABLED -> {
            // INVISIBLE keeps the controls' layout space, so the surrounding layout does not
            // shift.
            containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).visibility = View.INVISIBLE
          }
          VolumeControlMode.NUMERAL,
          VolumeControlMode.ANALOG -> {
            containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).visibility = View.VISIBLE
            containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls)
                    .setVolumeControlMode(volumeControlMode)
          }
        }
        this.volumeControlMode = volumeControlMode
        // Levels that arrived while the mode was not NUMERAL were dropped, so the stored level is
        // replayed here.
        if (volumeControlMode == VolumeControlMode.NUMERAL) {
          currentVolume?.let { volume ->
            updateSeekbarValue(volume)
          }
        }
      }
    })

    playVolumeViewModel.volume.observe(fragment, Observer {
      it?.let { volumeInfoView ->
        Timber.v("volumeInfo/observe: $volumeInfoView")
        // Stored before the update so that the end of a hold can apply the newest level.
        currentVolume = volumeInfoView
        updateSeekbarValue(volumeInfoView)
      }
    })

    playVolumeViewModel.speakersState.observe(fragment, Observer {
      it?.let { speakerState ->
        Timber.v("speakersState/observe: $speakerState")
        containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).also { seeker ->
          seeker.setVolumeMuted(playVolumeViewModel.isMuted(), playVolumeViewModel.showSpeakerSelector.value == true)
          seeker.updateSpeakersState(speakerState, playVolumeViewModel.showSpeakerSelector.value == true)
        }
      }
    })

    playVolumeViewModel.volumeKeyEvent.observe(fragment, Observer {
      if (it!!) {
        // The indicator appears only for true events and only while this fragment is not hidden.
        if (!fragment.isHidden) {
          onButtonEvent()
        }
      }
    })

    playVolumeViewModel.deviceMuted.observe(fragment, Observer {
      it?.let { muted ->
        containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).setDeviceMuted(muted)
      }
    })
  }

  fun onPause() {
    // Disposing cancels the hold timer and, through doOnDispose, clears the field, so later levels
    // are applied at once.
    volumeBlockerDisposable?.dispose()
  }

  fun hideIndicator() {
    containerView.findViewById<SeekBarIndicatorView>(R.id.volumeSeekIndicator).hide()
  }

  fun hideSpeakersPopup() {
    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).hideSpeakersControl()
  }

  private fun setupSeekbarActions() {
    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).setVolumeSeekerActions(
            object : VolumeControlsView.VolumeSeekerActions {
              override fun onVolumeChanged(volume: Int) {
                playVolumeViewModel.setVolume(volume)
              }

              override fun onAnalogVolumeChanged(volume: AnalogVolumeState) {
                playVolumeViewModel.setAnalogVolume(volume)
              }

              override fun onSeekingStart() {
                playVolumeViewModel.onStartVolumeChange()
              }

              override fun onSeekingEnd() {
                // In NUMERAL mode a hold starts, in ANALOG mode the view model stops analog
                // change, and a null or DISABLED mode does nothing.
                when (volumeControlMode) {
                  VolumeControlMode.NUMERAL -> blockVolumeSeekbarUpdates()
                  VolumeControlMode.ANALOG -> playVolumeViewModel.stopAnalogVolume()
                  else -> {}
                }
              }

              override fun onVolumeTap(direction: Int) {
                // A direction of 0 is ignored.
                when {
                  direction > 0 -> playVolumeViewModel.volumeUp()
                  direction < 0 -> playVolumeViewModel.volumeDown()
                }
              }
            })
  }

  private fun updateSeekbarValue(volumeInfo: VolumeInfoView) {
    if (volumeControlMode != VolumeControlMode.NUMERAL) return

    // if still blocked
    if (volumeBlockerDisposable != null && !volumeBlockerDisposable!!.isDisposed) {
      if (volumeInfo.level == containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).seekbarVolumeValue) {
        volumeBlockerDisposable?.dispose()
      }
    } else {
      Timber.v("updateSeekbarValue: $volumeInfo")
      containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).setVolume(volumeInfo)
    }

  }

  private fun blockVolumeSeekbarUpdates() {
    volumeBlockerDisposable?.dispose()
    // Any earlier hold is disposed first, so only one timer is active at a time. The timer
    // completes on the main thread after 5 seconds.
    volumeBlockerDisposable = Completable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnDispose { volumeBlockerDisposable = null }
        .subscribe {
          // Disposing here marks the hold as over before the stored level is applied, so
          // updateSeekbarValue takes its else branch and sets the view.
          volumeBlockerDisposable?.dispose()
          currentVolume?.let { updateSeekbarValue(it) }
        }

  }

  private fun onButtonEvent() {
    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).showIndicator()
  }

  private fun setupVolumeButtons() {
    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).setVolumeButtonActions(
            object : VolumeControlsView.VolumeButtonsActions {
              // A short press changes the volume by one step and shows the indicator, while a long
              // press toggles mute.
              override fun onVolumeDownClick() {
                playVolumeViewModel.volumeDown()
                onButtonEvent()
              }

              override fun onVolumeDownLongClick() {
                playVolumeViewModel.toggleMute()
              }

              override fun onVolumeUpClick() {
                playVolumeViewModel.volumeUp()
                onButtonEvent()
              }

              override fun onVolumeUpLongClick() {
                // if speakers feature is disabled
                if (playVolumeViewModel.showSpeakerSelector.value == false) {
                  playVolumeViewModel.toggleMute()
                } else {
                  playVolumeViewModel.speakersState.value?.let {
                    containerView.findViewById<VolumeControlsView>(R.id.playScreenVolumeControls).showSpeakersControl(it)
                  }
                }
              }

              override fun onSpeakerToggle(speakerGroup: SpeakerGroup) {
                playVolumeViewModel.toggleSpeakerGroup(speakerGroup)
              }
            })
  }
}
