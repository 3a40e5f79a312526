/*
 * Keeps the playback seek bar and the elapsed and total time labels in step with the view model's
 * play info and track time, and turns a finished drag into a setTime call. The init block sets up
 * the seek bar listener first. It then observes playInfo, which gives the stream flag and seek
 * support (the negation of programQueue), and trackTime, which feeds bindTrackTime for tracks that
 * are not streams. The touch listener and bindTrackTime share currentTime and
 * seekTimeBlockerDisposable: a finished drag stores its target and starts a short block, and stale
 * track times are dropped while that block runs.
 */
package de.talnedex.musicnavigator.ui.play

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlaybackStatusView
import de.talnedex.musicnavigator.presentation.model.TrackTimeView
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped
import de.talnedex.musicnavigator.ui.base.timeToString
import de.talnedex.musicnavigator.ui.view.SeekBarDirectChangeBlocker
import de.talnedex.musicnavigator.ui.view.SeekBarIndicationDecorator
import de.talnedex.musicnavigator.ui.view.SeekBarIndicatorView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Reads fragment.view once, at construction, so it must be created after the fragment's view
 * exists and is bound to that view.
 */
class PlayTimeController (
        private val fragment: PlayFragment,
        private val playViewModel: PlayViewModel,
        private val themeUtils: ThemeUtils
) : LayoutContainer {

    override val containerView: View? = fragment.view

    /**
     * Set from playInfo as the negation of programQueue and from trackTime.seekSupported;
     * whichever update came last wins.
     */
    private var seekSupported = false
    /**
     * The last drawn position or the user's drag target, in track time units; incoming times are
     * compared with it while a seek block runs.
     */
    private var currentTime = 0
    /**
     * While true, trackTime updates are skipped entirely and the time widgets stay hidden.
     */
    private var isStream = false

    // Consumes every touch so the seek bar can't be moved when seeking isn't supported
    private val touchDisabler: (View, MotionEvent) -> Boolean = { _, _ -> true }

    private val directChangeBlocker: SeekBarDirectChangeBlocker

    /**
     * A seek block is active only while this is non-null and not disposed; null or disposed means
     * a drag is accepted.
     */
    private var seekTimeBlockerDisposable: Disposable? = null


    private companion object {
        /**
         * blockSeek starts no block for these statuses; a null playState or status is not in the
         * list, so a block still starts then.
         */
        val STOPPED_STATES = listOf(PlaybackStatusView.UNDEFINED, PlaybackStatusView.ERROR, PlaybackStatusView.NONE)
    }

    init {
        setupSeekbar()

        // bindSeekSupported runs only when the derived flag changes, not on every playInfo
        // emission.
        playViewModel.playInfo.observe(fragment, Observer<PlayInfoView> {
            if (it != null) {
                Timber.v("playInfo/observe: $it")
                bindStream(it.isStream)
                if (seekSupported != !it.programQueue) {
                    seekSupported = !it.programQueue
                    bindSeekSupported()
                }
            }
        })
        playViewModel.trackTime.observe(fragment, Observer<TrackTimeView> {
            if (it != null) {
                if (!isStream) {
                    bindTrackTime(it)
                }
            }
        })

        directChangeBlocker = SeekBarDirectChangeBlocker(containerView!!.findViewById<SeekBarIndicatorView>(R.id.timeSeekIndicator))
    }


    fun onPause() {
        // Disposing runs doOnDispose, which nulls the field, so the next drag after resuming is
        // accepted at once.
        if (seekSupported) {
            seekTimeBlockerDisposable?.dispose()
        }
    }

    fun hideIndicator() {
        containerView!!.findViewById<SeekBarIndicatorView>(R.id.timeSeekIndicator).hide()
    }

    // After a user seek, track time updates far from the chosen position are ignored for a few seconds
    private fun blockSeek() {
        if (STOPPED_STATES.contains(playViewModel.playState.value?.status)) {
            return
        }

        Timber.v("blockSeek: ")
        // The block lasts 5 seconds unless an update near the seek target ends it sooner. On
        // expiry it disposes itself, and doOnDispose clears the field on the main thread.
        seekTimeBlockerDisposable = Completable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { seekTimeBlockerDisposable = null }
            .subscribe { seekTimeBlockerDisposable?.dispose() }
    }

    private fun setupSeekbar() {
        // Only onStopTrackingTouch acts; the other two callbacks do nothing or just log.
        val seekbarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Timber.v("onStartTrackingTouch: ")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar!!
                Timber.v("onStopTrackingTouch: ${seekTimeBlockerDisposable?.isDisposed}")

                // A drag that ends during an active block is rejected and the bar snaps back.
                // Example: block running with currentTime 60, drop at 120 gives progress 60 and no
                // setTime call.
                if (seekTimeBlockerDisposable == null || seekTimeBlockerDisposable!!.isDisposed) {
                    playViewModel.setTime(seekBar.progress)
                    Timber.v("onStopTrackingTouch: setTime: ${seekBar.progress}")
                    // Storing the target lets bindTrackTime tell stale updates from ones near the
                    // target.
                    currentTime = seekBar.progress
                    blockSeek()
                } else {
                    seekBar.progress = currentTime
                }
            }
        }

        // The listener is passed into SeekBarIndicationDecorator with the indicator view, and the
        // decorator, not the listener, is registered on the seek bar.
        val seekIndicationDecorator = SeekBarIndicationDecorator(containerView!!.findViewById<SeekBarIndicatorView>(R.id.timeSeekIndicator),
                seekbarListener)

        containerView!!.findViewById<SeekBarIndicatorView>(R.id.timeSeekIndicator).setIndicatorTransformer { "" }

        containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).setOnSeekBarChangeListener(seekIndicationDecorator)
    }

    private fun bindSeekSupported() {
        if (!seekSupported) {
            // Each branch swaps the thumb drawable and then tints the thumb it just set; the tint
            // has to come after the assignment to apply to the new drawable.
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).thumb = fragment.context!!.getDrawableWrapped(
                    R.drawable.seekbar_thumb_disabled)
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).thumb.setTintList(
                    ColorStateList.valueOf(themeUtils.inactiveColor))
        } else {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).thumb = fragment.context!!.getDrawableWrapped(
                    R.drawable.seekbar_thumb)
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).thumb.setTintList(
                    ColorStateList.valueOf(themeUtils.activeColor))
        }
    }

    private fun bindStream(isStream: Boolean) {
        // Repeated emissions with the same flag do nothing, and since the field starts false the
        // widgets are only touched once a stream is reported.
        if (this.isStream == isStream) {
            return
        }
        Timber.v("bindStream: $isStream")
        this.isStream = isStream
        if (isStream) {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).visibility = View.INVISIBLE
            containerView!!.findViewById<TextView>(R.id.fullTime).visibility = View.INVISIBLE
            containerView!!.findViewById<TextView>(R.id.passedTime).visibility = View.INVISIBLE
        } else {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).visibility = View.VISIBLE
            containerView!!.findViewById<TextView>(R.id.fullTime).visibility = View.VISIBLE
            containerView!!.findViewById<TextView>(R.id.passedTime).visibility = View.VISIBLE
        }
    }

    private fun bindTrackTime(trackTime: TrackTimeView) {
        Timber.v("bindTrackTime: " +
                "isPressed = ${containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).isPressed}, " +
                "disposed = ${seekTimeBlockerDisposable?.isDisposed}," +
                " trackTime = $trackTime, current = $currentTime")

        // During a block, updates more than 5 units from the target are dropped, and the first one
        // within 5 ends the block early. Example: target 120, update 60 is ignored; update 118
        // disposes the block and 118 is drawn.
        if (seekTimeBlockerDisposable != null && !seekTimeBlockerDisposable!!.isDisposed) {
            if (Math.abs(currentTime - trackTime.current) > 5) {
                return
            } else {
                seekTimeBlockerDisposable?.dispose()
            }
        }

        // While the user holds the bar nothing is redrawn and currentTime keeps its earlier value.
        if (containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).isPressed) {
            return
        }
        currentTime = trackTime.current

        if (seekSupported != trackTime.seekSupported) {
            seekSupported = trackTime.seekSupported
            bindSeekSupported()
        }

        containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).progress = trackTime.current

        hideIndicator()
        // A negative current hides the elapsed label; zero or more shows it formatted.
        if (trackTime.current < 0) {
            containerView!!.findViewById<TextView>(R.id.passedTime).visibility = View.INVISIBLE
        } else {
            containerView!!.findViewById<TextView>(R.id.passedTime).visibility = View.VISIBLE
            containerView!!.findViewById<TextView>(R.id.passedTime).text = trackTime.current.toLong().timeToString()
        }
        if (trackTime.total <= 0) {
            containerView!!.findViewById<TextView>(R.id.fullTime).visibility = View.INVISIBLE
        } else {
            containerView!!.findViewById<TextView>(R.id.fullTime).visibility = View.VISIBLE
            // max and the total label are rewritten only when the total changes, so steady updates
            // touch just the progress and the elapsed label.
            if (containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).max != trackTime.total) {
                containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).max = trackTime.total
                containerView!!.findViewById<TextView>(R.id.fullTime).text = trackTime.total.toLong().timeToString()
            }
        }
        // The bar hides only when both times are unknown; one known value keeps it visible.
        if (trackTime.current < 0 && trackTime.total <= 0) {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).visibility = View.INVISIBLE
        } else {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).visibility = View.VISIBLE
        }

        // The touch listener is swapped on each update: SeekBarDirectChangeBlocker when seeking is
        // allowed, touchDisabler otherwise.
        if (seekSupported) {
            seekTimeBlockerDisposable?.dispose()

            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).setOnTouchListener(directChangeBlocker)
            hideIndicator()
        } else {
            containerView!!.findViewById<SeekBar>(R.id.timeSeekBar).setOnTouchListener(touchDisabler)
        }
    }
}
