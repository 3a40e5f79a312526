/*
 * Connects the play screen's buttons to playback actions and keeps their look in step with
 * LiveData from the play and play-queue view models. Taps become PlayControl actions on
 * PlayViewModel, and the more-options button opens a queue context menu. Construction binds the
 * listeners and registers observers tied to the fragment's lifecycle, so the fragment's view must
 * exist before this controller is built. The observed list of available controls decides which
 * buttons are clickable or shown, while play, repeat, shuffle, busy and stopped states set icons,
 * selection and overlays. Three observers write the more-options button's state, and whichever
 * fires last decides it.
 */
package de.talnedex.musicnavigator.ui.play

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.model.PlayControlView
import de.talnedex.musicnavigator.presentation.model.PlaybackStatusView
import de.talnedex.musicnavigator.presentation.model.RepeatStateView
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_play.view.*
import timber.log.Timber

/**
 * Handles controls in [PlayFragment].
 */
class PlayControlsController(
    private val fragment: PlayFragment,
    private val playViewModel: PlayViewModel,
    private val playQueueViewModel: PlayQueueViewModel,
    private val contextMenuViewModel: ContextMenuViewModel
) : LayoutContainer {

    /**
     * Read once from fragment.view at construction and never reassigned; every later access
     * asserts it is non-null with !!, so a null view throws.
     */
    override val containerView: View? = fragment.view

    init {
        bindListeners()

        playViewModel.playState.observe(fragment, Observer {
            // Only PLAY shows the pause icon, while PAUSE and every other status show the play
            // icon, so the button offers the action opposite to the current status.
            when (it.status) {
                PlaybackStatusView.PLAY -> containerView!!.playButton.setImageResource(R.drawable.ic_pause)
                PlaybackStatusView.PAUSE -> containerView!!.playButton.setImageResource(R.drawable.ic_play)
                else -> containerView!!.playButton.setImageResource(R.drawable.ic_play)
            }
            // The busy flag comes with every play state, so the spinner and tap blocker follow it
            // even when the status itself is unchanged.
            setBusyState(it.busy)
        })

        playViewModel.repeatState.observe(fragment, Observer {
            if (it != null) {
                // SINGLE gets the repeat-one icon and every other mode the plain icon; the
                // selection flag below separates NONE from the rest. For example, NONE gives the
                // plain icon unselected, and SINGLE gives repeat-one selected.
                containerView!!.repeatButton.setImageResource(
                    if (it == RepeatStateView.SINGLE) R.drawable.ic_repeat_one else
                        R.drawable.ic_repeat
                )
                containerView!!.repeatButton.isSelected = it != RepeatStateView.NONE
            }
        })

        playViewModel.shuffleEnabled.observe(fragment, Observer {
            if (it != null) {
                containerView!!.shuffleButton.isSelected = it
            }
        })

        playViewModel.playControls.observe(fragment, Observer {
            Timber.v("playControls: $it")
            // A null list leaves the buttons as they were, while an empty list passes through and
            // disables every button that setControlsState resets.
            if (it != null) {
                setControlsState(it)
            }
        })

        playQueueViewModel.playInfo.observe(fragment, Observer {
            if (it != null) {
                // Enables or disables the button from queue support alone; a later currentTrack or
                // playQueue update can overwrite this.
                if (it.playQueueSupported) {
                    enable(containerView!!.moreOptionsButton)
                } else {
                    disable(containerView!!.moreOptionsButton)
                }
            }
        })


        playQueueViewModel.currentTrack.observe(fragment, Observer {
            if (it != null) {
                // The button is enabled only when the current index resolves to a row that has a
                // context menu; a missing row or a null index disables it.
                val row = playQueueViewModel.getRowAtIndex(it)
                if (row != null && row.hasContextMenu) {
                    enable(containerView!!.moreOptionsButton)
                } else {
                    disable(containerView!!.moreOptionsButton)
                }
            } else {
                disable(containerView!!.moreOptionsButton)
            }
        })

        playQueueViewModel.playQueue.observe(fragment, Observer {
            // Null or empty queue updates are ignored and keep the button's current state.
            if (it != null && it.rows.isNotEmpty()) {
                val current = playQueueViewModel.currentTrack.value
                if (current != null) {
                    // Only a change window that covers the current index triggers a recheck. For
                    // example, firstChanged 3 and countChanged 2 cover indices 3 and 4, so a
                    // current index of 5 leaves the button untouched.
                    if (current >= it.firstChanged && current < it.firstChanged + it.countChanged) {
                        val row = playQueueViewModel.getRowAtIndex(current)
                        if (row != null && row.hasContextMenu) {
                            enable(containerView!!.moreOptionsButton)
                        } else {
                            disable(containerView!!.moreOptionsButton)
                        }
                    }
                } else {
                    disable(containerView!!.moreOptionsButton)
                }
            }
        })

        playViewModel.stoppedState.observe(fragment, Observer {
            if (it != null) {
                // True shows the overlay, and false removes it from the layout with GONE instead
                // of only hiding it.
                containerView!!.stoppedOverlay.visibility = if (!it) GONE else VISIBLE
            }
        })
    }

    private fun bindListeners() {
        containerView!!.nextTrackButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.NEXT)
        }
        containerView!!.prewTrackButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.PREV)
        }
        containerView!!.repeatButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.REPEAT)
        }
        containerView!!.shuffleButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.SHUFFLE)
        }
        containerView!!.playButton.setOnClickListener {
            // The blocker is visible only while busy (see setBusyState), so taps during that time
            // are dropped; the long press and stoppedButton do not make this check.
            if (containerView!!.playScreenBlocker.visibility != VISIBLE) {
                playViewModel.invokeAction(PlayControl.PLAY)
            }
        }
        // Returning true consumes the long press, so the play click does not also fire.
        containerView!!.playButton.setOnLongClickListener {
            stopPlayback()
            true
        }
        containerView!!.stopButton.setOnClickListener {
            stopPlayback()
        }
        // The favorite button is hidden on caruso builds
        if (BuildConfig.FLAVOR != "caruso") {
            containerView!!.addFavoriteButton.setOnClickListener {
                playViewModel.invokeAction(PlayControl.FAVORITE)
            }
        } else {
            containerView!!.addFavoriteButton.visibility = INVISIBLE
        }
        containerView!!.moreOptionsButton.setOnClickListener {
            // The menu opens only if both the current index and its row resolve; otherwise the tap
            // does nothing.
            val currentIdx = playQueueViewModel.currentTrack.value
            if (currentIdx != null) {
                val currentTrack = playQueueViewModel.getRowAtIndex(currentIdx)
                if (currentTrack != null) {
                    contextMenuViewModel.showQueueContextMenu(currentTrack)
                }
            }
        }
        containerView!!.ejectButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.EJECT)
        }
        containerView!!.seek15BackButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.SEEK15BACK)
        }
        containerView!!.seek15ForwardButton.setOnClickListener {
            playViewModel.invokeAction(PlayControl.SEEK15FORVARD)
        }
        containerView!!.stoppedButton.setOnClickListener {
            // Resumes with the same PLAY action as the play button, but without the busy check.
            playViewModel.invokeAction(PlayControl.PLAY)
        }
    }

    private fun stopPlayback() {
        playViewModel.invokeAction(PlayControl.STOP)
        // When the fragment is detached and activity is null, only STOP is sent and the screen
        // stays.
        fragment.activity?.onBackPressed()
    }

    /**
     * Every button is first reset to a baseline and then changed per entry in controls, so the
     * result depends only on the latest list and repeated entries change nothing. Some controls
     * share a slot: eject with more options, stop with play, seek-back with prew and seek-forward
     * with next.
     */
    private fun setControlsState(controls: List<PlayControlView>) {
        Timber.v("setControlsState: $controls")

        disable(containerView!!.nextTrackButton)
        disable(containerView!!.prewTrackButton)
        disable(containerView!!.repeatButton)
        disable(containerView!!.shuffleButton)
        disable(containerView!!.playButton)
        // Long-press stop is possible only while PLAY is among the controls.
        containerView!!.playButton.isLongClickable = false
        disable(containerView!!.addFavoriteButton)
        containerView!!.ejectButton.visibility = INVISIBLE
        // These visibility lines put back the default member of each shared slot before the loop
        // can swap it.
        containerView!!.moreOptionsButton.visibility = VISIBLE
        containerView!!.playButton.visibility = VISIBLE
        containerView!!.stopButton.visibility = INVISIBLE
        containerView!!.nextTrackButton.visibility = VISIBLE
        containerView!!.seek15ForwardButton.visibility = INVISIBLE
        containerView!!.prewTrackButton.visibility = VISIBLE
        containerView!!.seek15BackButton.visibility = INVISIBLE

        for (control in controls) {
            when (control) {
                PlayControlView.PREV -> {
                    enable(containerView!!.prewTrackButton)
                }
                PlayControlView.NEXT -> {
                    enable(containerView!!.nextTrackButton)
                }
                PlayControlView.PLAY -> {
                    enable(containerView!!.playButton)
                    containerView!!.playButton.isLongClickable = true
                }
                PlayControlView.REPEAT -> {
                    enable(containerView!!.repeatButton)
                }
                PlayControlView.SHUFFLE -> {
                    enable(containerView!!.shuffleButton)
                }
                PlayControlView.FAVORITE -> {
                    enable(containerView!!.addFavoriteButton)
                }
                PlayControlView.EJECT -> {
                    // Eject takes the more-options slot and hides that button whatever enabled
                    // state the queue observers gave it.
                    containerView!!.moreOptionsButton.visibility = INVISIBLE
                    containerView!!.ejectButton.visibility = VISIBLE
                }
                PlayControlView.STOP -> {
                    // The play button keeps its enabled state when hidden here, so a list with
                    // both PLAY and STOP leaves play clickable but not visible.
                    containerView!!.playButton.visibility = INVISIBLE
                    containerView!!.stopButton.visibility = VISIBLE
                }
                PlayControlView.SEEK15BACK -> {
                    // Seeking takes the track-skip slot; the skip button's clickable state from
                    // this loop stays but has no effect while hidden.
                    containerView!!.prewTrackButton.visibility = INVISIBLE
                    containerView!!.seek15BackButton.visibility = VISIBLE
                }
                PlayControlView.SEEK15FORVARD -> {
                    containerView!!.nextTrackButton.visibility = INVISIBLE
                    containerView!!.seek15ForwardButton.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Enable and disable change only clickability and transparency (1 or 0.3), never visibility,
     * which setControlsState handles on its own.
     */
    private fun enable(view: View) {
        view.isClickable = true
        view.alpha = ENABLED_ALPHA
    }

    private fun disable(view: View) {
        view.isClickable = false
        view.alpha = DISABLED_ALPHA
    }

    private fun setBusyState(busy: Boolean) {
        // Both views use GONE when not busy, which is what the play click listener checks against
        // VISIBLE.
        containerView!!.busyViewPlayer.visibility = if (busy) VISIBLE else GONE
        containerView!!.playScreenBlocker.visibility = if (busy) VISIBLE else GONE
    }

    private companion object {
        const val ENABLED_ALPHA = 1F
        const val DISABLED_ALPHA = 0.3F
    }
}
