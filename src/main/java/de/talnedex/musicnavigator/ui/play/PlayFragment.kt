/*
 * Hosts the play screen: it inflates the layout, sizes the queue panel and builds four controllers
 * (queue, volume, controls, play time). Each controller is bound to this fragment and to view
 * models taken from the activity, so playback state is shared with other fragments. Lifecycle and
 * visibility callbacks are passed on to those controllers. Hiding the screen closes dialogs and
 * the speakers popup, and showing it again hides the keyboard and refreshes the queue. Errors from
 * the play view model open one of two child dialogs, each kept single by its tag, or else a short
 * toast.
 */
package de.talnedex.musicnavigator.ui.play

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.domain.model.AirableProgramNoSkipsAvailable
import de.talnedex.musicnavigator.domain.model.play.RowsPreloadException
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel
import de.talnedex.musicnavigator.ui.ExternalAppUtils
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.view.PlayHideButton

import javax.inject.Inject

import timber.log.Timber

class PlayFragment : BaseDaggerFragment() {

    /**
     * Filled by injection; each provider is used once in onViewCreated to build a controller that
     * gets this fragment and the view models it needs.
     */
    @Inject lateinit var playControlsControllerProvider: PlayControlsControllerProvider
    @Inject lateinit var playQueueControllerProvider: PlayQueueControllerProvider
    @Inject lateinit var playTimeControllerProvider: PlayTimeControllerProvider
    @Inject lateinit var volumeControllerProvider: VolumeControllerProvider
    @Inject lateinit var themeUtils: ThemeUtils
    @Inject lateinit var externalAppUtils: ExternalAppUtils

    private lateinit var playViewModel : PlayViewModel
    private lateinit var playQueueViewModel: PlayQueueViewModel
    private lateinit var playVolumeViewModel: PlayVolumeViewModel
    private lateinit var contextMenuViewModel: ContextMenuViewModel

    /**
     * Lateinit and only set in onViewCreated, so onPause, onResume, onHiddenChanged and
     * hideIndicators throw if they run before the view has been created.
     */
    private lateinit var volumeController: VolumeController
    private lateinit var playControlsController: PlayControlsController
    private lateinit var playQueueController: PlayQueueController
    private lateinit var playTimeController: PlayTimeController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.play_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Width in pixels. For example, a 2560 px wide display in tablet landscape gives a queue
        // width of (2560 * 0.3f).toInt() = 768.
        val displayWidth = context!!.resources.displayMetrics.widthPixels

        // the queue takes 30% of the screen width in tablet landscape mode, the full width otherwise
        val queueRootInner = requireView().findViewById<ConstraintLayout>(R.id.queueRootInner)
        queueRootInner.layoutParams.width = if (screenMode() == ScreenMode.TABLET_LANDSCAPE)
            (displayWidth *
                    0.3f).toInt()
        else
            displayWidth

        // the view models are scoped to the activity and thus shared with other fragments
        playViewModel = ViewModelProviders.of(activity!!).get(PlayViewModel::class.java)
        playQueueViewModel = ViewModelProviders.of(activity!!).get(PlayQueueViewModel::class.java)
        playVolumeViewModel = ViewModelProviders.of(activity!!).get(PlayVolumeViewModel::class.java)
        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)

        // consume all touch events on the root, so they don't get dispatched to views underneath
        val playFragmentRoot = requireView().findViewById<ConstraintLayout>(R.id.playFragmentRoot)
        playFragmentRoot.setOnTouchListener { _, _ -> true }

        // The view models are fetched before this point because every controller receives some of
        // them at construction.
        playQueueController = playQueueControllerProvider.getPlayQueueController(this,
            playViewModel, playQueueViewModel, contextMenuViewModel, themeUtils)
        volumeController = volumeControllerProvider.getVolumeController(this,
            playVolumeViewModel)
        playControlsController = playControlsControllerProvider.getPlayControllsController(this,
            playViewModel, playQueueViewModel, contextMenuViewModel)
        playTimeController = playTimeControllerProvider.getPlayTimeController(this,
            playViewModel, themeUtils)

        // the hide button acts like the back button
        val hideButton = requireView().findViewById<PlayHideButton>(R.id.hideButton)
        hideButton.setOnClickListener{
            activity?.onBackPressed()
        }

        // Called last, so an error that is already held can reach handleError only after all
        // controllers exist.
        observeErrors()
    }

    private fun observeErrors() {
        // The fragment itself is the lifecycle owner, so errors are delivered only while it is
        // active; a null value is ignored rather than treated as an error.
        playViewModel.error.observe(this, Observer<Throwable> {error ->
            if (error != null) {
                handleError(error)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: playview")

        // Only the no-skip dialog is closed on pause; the volume and play-time controllers are
        // then told to pause.
        closeNoSkipDialog()
        volumeController.onPause()

        playTimeController.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume:")

        // Only the queue controller reacts to resume.
        playQueueController.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.d("onHiddenChanged: $hidden")

    // On hide, both dialogs and the speakers popup are closed and the queue marquee is switched
    // off before the screen-mode check, so these steps run in every mode.
    if (hidden) {
            closeNoSkipDialog()

            closePreloadErrorDialog()

            // close the speakers popup
            volumeController.hideSpeakersPopup()

            playQueueController.switchMarque(false)

            // In tablet landscape the queue is part of the layout, so it is left shown, matching
            // onBackPress.
            if (screenMode() == ScreenMode.TABLET_LANDSCAPE) {
                return
            }
            // hide the queue if it is shown
            if (playQueueController.isQueueShown) {
                playQueueController.hideQueue()
            }
        } else {
            // make sure keyboard is not shown if it was brought up previously
            hideKeyboard()

            // Refreshes the queue view each time the screen becomes visible again.
            playQueueController.updateQueueView()
        }

    }

    /**
     * Hide the soft keyboard using the window token of the playFragmentRoot ConstraintLayout
     */
    fun hideKeyboard() {
        // Needs the fragment to be attached: with no context, the cast of null to a non-null type
        // throws.
        val imm = (context?.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.hideSoftInputFromWindow(
            requireView().findViewById<ConstraintLayout>(R.id.playFragmentRoot).windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Hide the volume and play time indicators
     */
    fun hideIndicators() {
        volumeController.hideIndicator()
        playTimeController.hideIndicator()
    }

    /**
     * Returns true only when the back press was used to hide the queue; false means it was not
     * consumed, which is always the case in tablet landscape or when the queue is hidden.
     */
    fun onBackPress(): Boolean {
        if (screenMode() == ScreenMode.TABLET_LANDSCAPE) {
            // no need to close the queue
            return false
        }
        if (playQueueController.isQueueShown) {
            playQueueController.hideQueue()
            return true
        }
        return false
    }

    /**
     * Chooses the response from the error's type: a preload failure opens its dialog, a missing
     * skip opens the no-skip dialog, and anything else shows its message as a toast.
     */
    private fun handleError(error: Throwable) {
        if (error is RowsPreloadException) {
            showPreloadErrorDialog()
        } else if (error is AirableProgramNoSkipsAvailable) {
            showNoSkipDialog()
        } else {
            // TODO: Create a nicer dialog with proper string resource
            Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showNoSkipDialog() {
        // The tag lookup stops a second dialog from stacking when the same error is posted again
        // while one is open.
        if (childFragmentManager.findFragmentByTag(NO_SKIP_FRAGMENT_TAG) == null) {
            val noSkipFragment = NoSkipFragment()
            noSkipFragment.show(childFragmentManager, NO_SKIP_FRAGMENT_TAG)
        }
    }

    private fun closeNoSkipDialog() {
        // The cast assumes that the fragment stored under this tag is always a NoSkipFragment,
        // which holds because only showNoSkipDialog uses the tag.
        val noSkipFragment = childFragmentManager.findFragmentByTag(NO_SKIP_FRAGMENT_TAG)
        if (noSkipFragment != null) {
            (noSkipFragment as NoSkipFragment).dismiss()
        }
    }

    private fun showPreloadErrorDialog() {
        // Same guard as the no-skip dialog, keyed by its own tag.
        if (childFragmentManager.findFragmentByTag(PRELOAD_ERROR_FRAGMENT_TAG) == null) {
            val preloadErrorFragment = PreloadErrorFragment()
            preloadErrorFragment.show(childFragmentManager, PRELOAD_ERROR_FRAGMENT_TAG)
        }
    }

    private fun closePreloadErrorDialog() {
        // Called only when the screen is hidden, not on pause.
        val preloadErrorFragment = childFragmentManager.findFragmentByTag(PRELOAD_ERROR_FRAGMENT_TAG)
        if (preloadErrorFragment != null) {
            (preloadErrorFragment as PreloadErrorFragment).dismiss()
        }
    }

    /**
     * The tags are shared by each show and close pair, so both must keep the same value for a
     * dialog to be found again.
     */
    companion object {
        const val NO_SKIP_FRAGMENT_TAG = "no_skip_fragment"
        const val PRELOAD_ERROR_FRAGMENT_TAG = "preload_error_fragment"
    }

}
