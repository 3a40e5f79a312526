/*
 * Drives the compact playback bar inside the main activity. It observes LiveData from the play and
 * play-queue view models and redraws the bar's action icon, progress bar and two text lines as
 * values arrive. The observers store playback status and available controls in fields, and
 * bindAction combines them, so the icon always reflects the latest value of both. Taps on the
 * action image send PLAY or STOP to PlayViewModel, and a long press sends STOP. The icon opens the
 * play screen, and taps on either text line toggle marquee scrolling. clearMiniPlayView can be
 * called from outside to blank the bar.
 */
package de.talnedex.musicnavigator.ui.play.miniPlayView

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.PlayControlView
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlayMetadataView
import de.talnedex.musicnavigator.presentation.model.PlayStateView
import de.talnedex.musicnavigator.presentation.model.PlaybackStatusView
import de.talnedex.musicnavigator.presentation.model.TrackTimeView
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import kotlinx.android.extensions.LayoutContainer
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber

class MiniPlayViewController(activity: MainActivity, mainActivityViewModel: MainActivityViewModel, playViewModel: PlayViewModel, playQueueViewModel: PlayQueueViewModel) : LayoutContainer {
    companion object {
        /**
         * Statuses in which the action button and progress bar are hidden. A null status is not in
         * the list, so before any playState arrives, the track-time observer treats playback as
         * enabled.
         */
        val disabledStates = listOf(PlaybackStatusView.UNDEFINED, PlaybackStatusView.ERROR, PlaybackStatusView.NONE)
    }

    private val mainActivityViewModel: MainActivityViewModel
    private val playViewModel: PlayViewModel
    /**
     * Latest status from playState. While it is null, bindAction returns without touching the
     * icon.
     */
    private var lastState: PlaybackStatusView? = null
    /**
     * True when the latest control list holds PLAY or STOP. Click handlers do nothing while it is
     * false.
     */
    private var playAvailable = false
    /**
     * True only when STOP is offered without PLAY, because PLAY is checked first. For example, the
     * list [PLAY, STOP] leaves this false.
     */
    private var stopControl = false
    override val containerView: View
    /**
     * One listener is shared by both text lines. It reads only the track view's ellipsize, and
     * switchMarque sets both views alike, so they always toggle together.
     */
    private val marqueSwitchOnClick: View.OnClickListener

    init {
        this.mainActivityViewModel = mainActivityViewModel
        this.playViewModel = playViewModel
        // The activity layout must already contain miniPlayView, since every later lookup goes
        // through this view.
        containerView = activity.findViewById(R.id.miniPlayView)
        marqueSwitchOnClick = object : View.OnClickListener {
            override fun onClick(view: View) {
                val textView = containerView.findViewById<TextView>(R.id.miniPlayViewTrack)
                // Turns the marquee on when it is currently off, and off otherwise.
                switchMarque(textView.ellipsize !== TextUtils.TruncateAt.MARQUEE)
            }
        }

        // A null info is ignored. Otherwise the stream flag decides whether the action button and
        // progress bar are shown at all.
        playViewModel.playInfo.observe(activity as LifecycleOwner, object : Observer<PlayInfoView?>{
            override fun onChanged(playInfo: PlayInfoView?) {
                if (playInfo === null) {
                    return
                }
                Timber.v("observePlayInfo: $playInfo")
                bindStream(playInfo.isStream)
            }
        })

        playViewModel.playState.observe(activity,
                object : Observer<PlayStateView> {
                    override fun onChanged(playState: PlayStateView) {
                        Timber.v("playState/observe: stopControl = $stopControl, playState = $playState")
                        // The status is stored before bindAction so the icon is chosen from the
                        // new value. A STOP status also stops text scrolling.
                        lastState = playState.status
                        bindAction()
                        if (playState.status === PlaybackStatusView.STOP) {
                            switchMarque(false)
                        }
                    }
                })

        playViewModel.playControls.observe(activity, object : Observer<List<PlayControlView>?> {
            override fun onChanged(playControls: List<PlayControlView>?){
                if (playControls === null) {
                    return
                }
                Timber.v("playControls/observe: $playControls")
                // PLAY has priority over STOP. With neither present, the button is hidden
                // directly, because bindAction would have no control to show.
                if (playControls.contains(PlayControlView.PLAY)) {
                    playAvailable = true
                    stopControl = false
                    bindAction()
                }
                else if (playControls.contains(PlayControlView.STOP)) {
                    playAvailable = true
                    stopControl = true
                    bindAction()
                }
                else {
                    playAvailable = false
                    stopControl = false
                    val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
                    imageView.visibility = View.INVISIBLE
                }
            }
        })

        playQueueViewModel.playMetadata.observe(activity, object : Observer<PlayMetadataView?> {
            override fun onChanged(playMetadata: PlayMetadataView?) {
                Timber.v("playMetadata/observe: $playMetadata")
                // bindDetails ignores null, so a null value keeps the current text.
                bindDetails(playMetadata)
            }
        })

        playQueueViewModel.currentTrack.observe(activity, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // The track index itself is not used. bindDetails receives null.
                Timber.v("playMetadata:reset")
                bindDetails(null)
            }
        })

        playViewModel.trackTime.observe(activity, object : Observer<TrackTimeView?> {
            override fun onChanged(trackTime: TrackTimeView?) {
                Timber.v("trackTime/observe: $trackTime")
                if (trackTime === null) {
                    return
                }
                // Reads the current playInfo value on each tick rather than keeping a copy, so a
                // switch to a stream takes effect at once.
                val playParameters = playViewModel.playInfo.value
                if (playParameters !== null && playParameters.isStream) {
                    // For streams, we have already disabled the action button and the progress
                    // bar, so we disable all time handling
                    return
                }
                // Progress is shown and updated only while the last status is outside
                // disabledStates. Otherwise the bar is hidden but keeps its last value.
                if (!disabledStates.contains(lastState)) {
                    val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
                    progressBar.visibility = View.VISIBLE
                    bindTrackTime(trackTime)
                } else {
                    val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
                    progressBar.visibility = View.INVISIBLE
                }
            }
        })

        containerView.findViewById<ImageView>(R.id.miniPlayViewAction).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View){
                // With stopControl set the button sends STOP; in every other available case it
                // sends PLAY, even while the icon shows pause.
                if (!playAvailable) {
                    return
                }
                if (stopControl){
                    playViewModel.invokeAction(PlayControl.STOP)
                }
                else {
                    playViewModel.invokeAction(PlayControl.PLAY)
                }
            }
        })

        // Returning true consumes the long press, so the plain click handler does not also fire.
        // Unlike a click, this sends STOP even when only PLAY is offered.
        containerView.findViewById<ImageView>(R.id.miniPlayViewAction).setOnLongClickListener(object: View.OnLongClickListener{
            override fun onLongClick(view: View): Boolean {
                if (!playAvailable) {
                    return true
                }
                playViewModel.invokeAction(PlayControl.STOP)
                return true
            }
        })

        containerView.findViewById<ImageView>(R.id.miniPlayViewIcon)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mainActivityViewModel.openPlayScreen()
                    }
                })
        containerView.findViewById<TextView>(R.id.miniPlayViewTrack).setOnClickListener(marqueSwitchOnClick)
        containerView.findViewById<TextView>(R.id.miniPlayViewArtist).setOnClickListener(marqueSwitchOnClick)
    }

    /**
     * Empties both text lines, hides the action button and progress bar, and zeroes progress.
     * playAvailable, stopControl and lastState are left as they are, so the next observer update
     * can show the controls again.
     */
    fun clearMiniPlayView() {
        Timber.v("clearMiniPlayView: ")
        setMetadataText("", "")
        val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
        imageView.visibility = View.INVISIBLE
        val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
        progressBar.visibility = View.INVISIBLE
        val progressBar2 = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
        progressBar2.progress = 0
        switchMarque(false)
    }

    /**
     * Icon priority: stop when stopControl is set, pause while the status is PLAY, play otherwise.
     * The button is visible only when a control is available and the status is not disabled. For
     * example, status PLAY with controls [PLAY] gives a visible pause icon, and status ERROR with
     * the same controls hides it.
     */
    private fun bindAction() {
        val state = lastState;
        if (state === null) {
            return
        }
        if (stopControl) {
            containerView.findViewById<ImageView>(R.id.miniPlayViewAction).setImageResource(R.drawable.ic_stop)
        }
        else if (state == PlaybackStatusView.PLAY) {
            containerView.findViewById<ImageView>(R.id.miniPlayViewAction).setImageResource(R.drawable.ic_pause)
        }
        else {
            containerView.findViewById<ImageView>(R.id.miniPlayViewAction).setImageResource(R.drawable.ic_play)
        }
        if (playAvailable) {
            val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
            imageView.visibility = if (!disabledStates.contains(state)) View.VISIBLE else View.INVISIBLE
        }
        else {
            val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
            imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Null metadata leaves both lines untouched.
     */
    private fun bindDetails(playMetadata: PlayMetadataView?) {
        if (playMetadata !== null) {
            setMetadataText(playMetadata.detail1, playMetadata.detail2)
        }
    }

    /**
     * Writes a line only when its text differs, so repeated metadata does not restart scrolling.
     * Any change resets the marquee, so new text starts ellipsized at the end.
     */
    private fun setMetadataText(detail1: String, detail2: String) {
        val trackView = containerView.findViewById<TextView>(R.id.miniPlayViewTrack)
        if (trackView.text.toString() != detail1) {
            val trackView2 = containerView.findViewById<TextView>(R.id.miniPlayViewTrack)
            trackView2.text = detail1
            switchMarque(false)
        }
        val artistView = containerView.findViewById<TextView>(R.id.miniPlayViewArtist)
        if (artistView.text.toString() != detail2) {
            val artistView2 = containerView.findViewById<TextView>(R.id.miniPlayViewArtist)
            artistView2.text = detail2
            switchMarque(false)
        }
    }

    /**
     * current and total are used as given, with no unit conversion. max is reassigned only when
     * the total changes.
     */
    private fun bindTrackTime(trackTime: TrackTimeView) {
        val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
        progressBar.progress = trackTime.current
        if (progressBar.max != trackTime.total) {
            progressBar.max = trackTime.total
        }
    }

    /**
     * Streams hide the button and progress bar and zero the progress. Non-streams show both, but
     * later bindAction or track-time updates may hide them again depending on status and controls.
     */
    private fun bindStream(isStream: Boolean) {
        if (isStream) {
            val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
            imageView.visibility = View.INVISIBLE
            val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
            progressBar.visibility = View.INVISIBLE
            val progressBar2 = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
            progressBar2.progress = 0
        }
        else {
            val imageView = containerView.findViewById<ImageView>(R.id.miniPlayViewAction)
            imageView.visibility = View.VISIBLE
            val progressBar = containerView.findViewById<MaterialProgressBar>(R.id.miniPlayViewProgress)
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * A marquee on a TextView scrolls only while the view is selected, so selection is switched
     * together with ellipsize. END truncates with a trailing ellipsis.
     */
    private fun switchMarque(on: Boolean) {
        val textFields = listOf<TextView>(containerView.findViewById(R.id.miniPlayViewTrack),
                containerView.findViewById(R.id.miniPlayViewArtist))
        for (textView in textFields){
            if (on){
                textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                textView.isSelected = true
            }
            else {
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.isSelected = false
            }
        }
    }
}
