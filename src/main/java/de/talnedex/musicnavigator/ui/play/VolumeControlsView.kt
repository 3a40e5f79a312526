package de.talnedex.musicnavigator.ui.play

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import de.talnedex.musicnavigator.presentation.model.AnalogVolumeState
import de.talnedex.musicnavigator.presentation.model.SpeakerGroup
import de.talnedex.musicnavigator.presentation.model.SpeakersState
import de.talnedex.musicnavigator.presentation.model.VolumeControlMode
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.view.SeekBarIndicationDecorator
import de.talnedex.musicnavigator.ui.view.SeekBarIndicatorView
import de.talnedex.musicnavigator.ui.view.SeekBarTapListener

import kotlinx.android.synthetic.main.volume_control_view.view.*

import timber.log.Timber

/**
 * Custom view with all volume controls
 */
class VolumeControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var seekIndicator: SeekBarIndicatorView? = null
    private var controlMode: VolumeControlMode? = null

    private val speakersPopup: SpeakersControlPopup = SpeakersControlPopup(context)

    private var seekerActions: VolumeSeekerActions? = null
    private var buttonActions: VolumeButtonsActions? = null

    private var isDeviceMuted: Boolean = false // track device is muted status, for seekbar styling

    init {
        clipChildren = false

        LayoutInflater.from(context).inflate(R.layout.volume_control_view, this)

        // Tap handling starts without an indicator, and setVolumeIndicator replaces this listener.
        volumeSeekBar.setOnTouchListener(SeekBarTapListener())
    }

    /**
     * Set [SeekBarIndicatorView] that will follow the [SeekBar] thumb and will show current seekbar
     * value in various form accordingly to [VolumeControlMode]
     */
    fun setVolumeIndicator(indicator: SeekBarIndicatorView?) {
        this.seekIndicator = indicator
        // A tap forwards its direction to seekerActions at tap time, so it has no effect while
        // seekerActions is null.
        volumeSeekBar.setOnTouchListener(SeekBarTapListener(indicator) { direction ->
            Timber.v("SeekBarIndication: onTap: volumeChangeDirection = $direction")
            seekerActions?.onVolumeTap(direction)
        })

        // Clearing the mode defeats the same-mode guards, so the listener is rebuilt and wrapped
        // with the new indicator.
        controlMode?.let {
            // reset the mode so the seekbar setup is applied again with the new indicator
            controlMode = null
            setVolumeControlMode(it)
        }
    }

    fun hideIndicator() {
        seekIndicator?.hide()
    }

    fun showIndicator() {
        Timber.v("showIndicator: $seekIndicator, mode = $controlMode, $volumeSeekBar")
        // The indicator is only shown in numeral mode.
        if (volumeSeekBar == null || controlMode != VolumeControlMode.NUMERAL) return
        val seekbar = volumeSeekBar
        seekIndicator?.let {
            Timber.v("showIndicator: $seekbar")
            it.updateIndicatorPosition(seekbar)
            it.setProgress(seekbar.progress)
            it.showDelayed()
        }
    }

    fun setVolumeControlMode(mode: VolumeControlMode) {
        // doing these in current controlMode nullable allows to invoke the method for mode setup and
        // apply mode requested indicator transformer, when the indicator itself is not initialized yet
        Timber.v("setVolumeControlMode: mode = $mode, currentMode = $controlMode")
        when (mode) {
            VolumeControlMode.NUMERAL -> showNumeralVolumeControls()
            VolumeControlMode.ANALOG -> showAnalogVolumeControls()
            else -> {}
        }

        // Assigned only after setup, so the early-return guards in showNumeralVolumeControls and
        // showAnalogVolumeControls still compare against the previous mode. Assigning first would
        // make them skip setup.
        controlMode = mode
    }

    fun setVolume(volumeInfoView: VolumeInfoView) {
        // don't update the seekbar while the user is dragging it
        if (volumeSeekBar.isPressed) return
        Timber.v("setVolume: $volumeInfoView")
        // Max is set before progress because SeekBar clamps progress to the current max. Setting
        // progress first could cut a level that is above the old max.
        volumeSeekBar.max = volumeInfoView.maxLevel  // seekable volume range 0.. maxLevel,
        volumeSeekBar.progress = volumeInfoView.level

        if (controlMode == VolumeControlMode.NUMERAL) {
            // adjust volume indicator to show the level relative to the zero level
            seekIndicator?.setIndicatorTransformer { v ->
                (v - volumeInfoView.zeroLevel).toString()
            }
        }

        // The indicator is only repositioned if it is already visible. An external volume update
        // alone never makes it appear.
        if (seekIndicator?.visibility == VISIBLE && volumeSeekBar != null) {
            val seekbar = volumeSeekBar
            seekIndicator?.let {
                Timber.v("showIndicator: $seekbar")
                it.updateIndicatorPosition(seekbar)
                it.setProgress(seekbar.progress)
                it.showDelayed()
            }
        }
    }

    val seekbarVolumeValue: Int get() {
        return volumeSeekBar.progress
    }

    /**
     * The popup anchors to this view unless another anchor is given.
     */
    fun showSpeakersControl(speakersState: SpeakersState, anchor: View = this) {
        speakersPopup.show(anchor, speakersState)
    }

    fun hideSpeakersControl() {
        speakersPopup.hide()
    }

    fun setVolumeButtonActions(actions: VolumeButtonsActions?) {
        buttonActions = actions
        // The listeners read buttonActions at click time, so passing null turns clicks into no-ops
        // without unregistering them.
        setupVolumeButtons()
    }

    fun setVolumeSeekerActions(actions: VolumeSeekerActions?) {
        seekerActions = actions
    }

    fun isSeekerPressed() = volumeSeekBar.isPressed

    /**
     * Updates the seekbar popup mute button to volume up/down icon. This method does NOT actually
     * mute the volume (do not confuse it with [setDeviceMuted]).
     */
    fun setVolumeMuted(muted: Boolean, showSpeakerSelector: Boolean) {
        Timber.v("setVolumeMuted: muted = $muted, showSpeakerSelector = $showSpeakerSelector")
        // show disabled speaker selection or volume up button
        if (!showSpeakerSelector) {
                speakerUp.setImageResource(
                    if (muted)
                        R.drawable.ic_volume_mute
                    else
                        R.drawable.ic_volume_max
                )
        }
    }

    /**
     * Device was muted by the system or the user (e.g. mute toggle or speaker selection in passive
     * output).
     * This method updates the visual feedback (seekbar style and overlay). For muting all outputs
     * use the corresponding methods in [VolumeButtonsActions]
     *
     * @param muted set to true if device was muted by any reason
     */
    fun setDeviceMuted(muted: Boolean) {
        // On the "caruso" flavor the mute state is ignored. isDeviceMuted stays false and the
        // overlay is never changed here.
        if (BuildConfig.FLAVOR == "caruso") return

        this.isDeviceMuted = muted
        deviceMuted.visibility = if (muted) VISIBLE else GONE

        setSeekbarStyle()
    }

    fun updateSpeakersState(speakersState: SpeakersState, showSpeakers: Boolean) {
        speakersPopup.applySpeakersState(speakersState)

        // When showSpeakers is false, the icon and its visibility are left unchanged.
        if (showSpeakers) {
            speakerUp.isVisible = true
            // The icon reflects the four combinations of spAon and spBon; only both off picks the
            // mute icon.
            speakerUp.setImageResource(
                if (speakersState.spAon && speakersState.spBon) {
                    R.drawable.ic_volume_max_awbw
                } else if (!speakersState.spAon && speakersState.spBon) {
                    R.drawable.ic_volume_max_agbw
                } else if (speakersState.spAon && !speakersState.spBon) {
                    R.drawable.ic_volume_max_awbg
                } else {
                    R.drawable.ic_volume_mute_agbg
                }
            )
        }
    }

    private fun showNumeralVolumeControls() {
        // The guard keeps a repeated call with the same mode from replacing the listener and
        // restyling the seekbar.
        if (controlMode == VolumeControlMode.NUMERAL) return
        setupNumeralSeekbar()
    }

    private fun showAnalogVolumeControls() {
        if (controlMode == VolumeControlMode.ANALOG) return
        setupAnalogSeekbar()
    }

    private fun setupNumeralSeekbar() {
        Timber.v("setupNumeralSeekbar: ")

        val seekbarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, isFromUser: Boolean) {
                // Programmatic changes from setVolume never reach seekerActions.
                if (!isFromUser) return

                seekerActions?.onVolumeChanged(progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                seekerActions?.onSeekingStart()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                seekerActions?.onSeekingEnd()
            }
        }

        seekIndicator?.let {
            // The decorator forwards to the plain listener and also lets the indicator follow the
            // thumb. Without an indicator, the plain listener is used directly.
            val indicatorDecorator = SeekBarIndicationDecorator(it, seekbarChangeListener)
            volumeSeekBar.setOnSeekBarChangeListener(indicatorDecorator)
        } ?: run {
            volumeSeekBar.setOnSeekBarChangeListener(seekbarChangeListener)
        }

        // no need to initialize progress here - this is already done by setVolume
        setupNumeralSeekbarStyle()
    }

    private fun setupAnalogSeekbar() {
        Timber.v("setupAnalogSeekbar: ")

        val seekbarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, isFromUser: Boolean) {
                // Programmatic changes are ignored here, including the snap back to IDLE in
                // onStopTrackingTouch. That snap therefore never reports a volume change.
                if (!isFromUser) return

                // The progress must stay within 0..values().size - 1, which
                // setupAnalogSeekbarStyle sets up. A larger progress makes this index throw.
                seekerActions?.onAnalogVolumeChanged(AnalogVolumeState.values()[progress])
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                seekerActions?.onSeekingEnd()
                // the seek bar was released, fall back to 'center' position (middle volume step)
                volumeSeekBar.progress = AnalogVolumeState.IDLE.ordinal
            }
        }

        seekIndicator?.let {
            val indicatorDecorator = SeekBarIndicationDecorator(it, seekbarChangeListener)
            // The analog labels are set once at setup. Nothing here resets them when switching
            // back to numeral; there, setVolume sets the transformer.
            it.setIndicatorTransformer { v ->
                getAnalogVolumeIndicator(v)
            }
            volumeSeekBar.setOnSeekBarChangeListener(indicatorDecorator)
        } ?: run {
            volumeSeekBar.setOnSeekBarChangeListener(seekbarChangeListener)
        }

        setupAnalogSeekbarStyle()
    }

    private fun setSeekbarStyle() {
        when (controlMode) {
            VolumeControlMode.NUMERAL -> setupNumeralSeekbarStyle()
            VolumeControlMode.ANALOG -> setupAnalogSeekbarStyle()
            else -> {}
        }
    }

    private fun setupNumeralSeekbarStyle() {
        // TODO: do it with a style
        Timber.v("setupNumeralSeekbarStyle: seekbar=$volumeSeekBar, deviceMuted=$deviceMuted")
        val t = TypedValue()
        volumeSeekBar.context.theme.resolveAttribute(R.attr.activeColor, t, true)
        val activeColor = t.data
        // When muted, progress and thumb are drawn at alpha 150 of 255, about 59% opacity.
        val activeColorAlpha = if (isDeviceMuted) 150 else 255
        volumeSeekBar.progressTintList = ColorStateList.valueOf(activeColor)
            .withAlpha(activeColorAlpha)
        // The thumb drawable is replaced on every restyle, so it is always the numeral thumb after
        // this call, even after analog mode.
        volumeSeekBar.thumb = volumeSeekBar.resources.getDrawable(R.drawable.seekbar_thumb, volumeSeekBar.context?.theme)
        volumeSeekBar.thumbTintList = ColorStateList.valueOf(activeColor)
            .withAlpha(activeColorAlpha)
    }

    private fun setupAnalogSeekbarStyle() {
        // don't highlight the current progress
        volumeSeekBar.progressTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        volumeSeekBar.thumb = volumeSeekBar.resources.getDrawable(R.drawable.ic_volume_analog_thumb, volumeSeekBar.context?.theme)
        volumeSeekBar.thumbTintList = null  // don't apply any color modification on the thumb (it uses a multi-color bitmap drawable)
        // The progress becomes an index into AnalogVolumeState.values(). With the seven states,
        // max is 6 and progress runs 0..6.
        volumeSeekBar.max = AnalogVolumeState.values().size - 1
        volumeSeekBar.progress = AnalogVolumeState.IDLE.ordinal
    }

    private fun getAnalogVolumeIndicator(seekBarProgress: Int): String {
        // This uses the same index as onAnalogVolumeChanged, so the progress must lie within the
        // enum's ordinal range.
        val state = AnalogVolumeState.values()[seekBarProgress]
        return when (state) {
            AnalogVolumeState.DEC_SLOW -> "V.-"
            AnalogVolumeState.DEC_MEDIUM -> "V.--"
            AnalogVolumeState.DEC_FAST -> "V.---"
            AnalogVolumeState.INC_SLOW -> "V.+"
            AnalogVolumeState.INC_MEDIUM -> "V.++"
            AnalogVolumeState.INC_FAST -> "V.+++"
            AnalogVolumeState.IDLE -> ""
        }
    }

    /**
     * Sets up volume management buttons and their click/long click listeners.
     */
    private fun setupVolumeButtons() {
        speakerDown.setOnClickListener {
            buttonActions?.onVolumeDownClick()
        }

        speakerDown.setOnLongClickListener {
            buttonActions?.onVolumeDownLongClick()
            true // handle event, without it we also get a click event on release
        }

        speakerUp.setOnClickListener {
            buttonActions?.onVolumeUpClick()
        }
        speakerUp.setOnLongClickListener {
            buttonActions?.onVolumeUpLongClick()
            true // handle event, without it we also get a click event on release
        }
        speakersPopup.setSpeakerToggleAction {
            buttonActions?.onSpeakerToggle(it)
        }
    }

    interface VolumeButtonsActions {
        fun onVolumeDownClick()
        fun onVolumeDownLongClick()
        fun onVolumeUpClick()
        fun onVolumeUpLongClick()
        fun onSpeakerToggle(speakerGroup: SpeakerGroup)
    }

    interface VolumeSeekerActions {
        /**
         * Volume seek bar progress changed by user. In case of [VolumeControlMode.NUMERAL] the
         * progress 0..[VolumeInfoView.maxLevel] maps directly to volume level.
         */
        fun onVolumeChanged(volume: Int)
        fun onSeekingStart()
        fun onSeekingEnd()

        /**
         * Indicates volume change/decrement intents when in [VolumeControlMode.ANALOG] mode
         */
        fun onAnalogVolumeChanged(volume: AnalogVolumeState)

        /**
         * User was tapping on seek bar, which is calculated as left/right half of the seek bar and
         * triggers one step volume change in the corresponding direction
         */
        fun onVolumeTap(direction: Int)

    }
}
