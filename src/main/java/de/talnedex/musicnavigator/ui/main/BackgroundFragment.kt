/*
 * Full-screen background behind the browse, search or settings panels, whose behaviour depends on
 * its fragment tag. A tag containing SETTINGS selects the settings layout and elevation, and one
 * containing SEARCH changes what gestures do. Touches on the root go to a GestureDetector that
 * turns horizontal swipes into fragment moves and single taps into closing search or browse
 * through the activity-scoped MainActivityViewModel. For settings outside tablet landscape mode,
 * it also observes settingsStack to show a back button and to choose the toolbar title.
 */
package de.talnedex.musicnavigator.ui.main

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.FragmentDescriptor
import de.talnedex.musicnavigator.presentation.model.FragmentStack
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MoveDirections
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSwipeListener
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.screenMode
import de.talnedex.musicnavigator.ui.browse.animations.BrowseFragmentAnimator
import timber.log.Timber

class BackgroundFragment : Fragment() {

    private lateinit var gestureDetector: GestureDetector

    private lateinit var mainViewModel: MainActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to the activity shares one view model with the activity and its other fragments;
        // the fragment must be attached here.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        val view = inflater.inflate(
            if (isSettingsBackground()) R.layout.background_settings_fragment else R.layout.background_fragment,
            container, false
        )

        view.elevation = if (isSettingsBackground()) BrowseFragmentAnimator.BACKGROUND_SETTINGS_ELEVATION else BrowseFragmentAnimator.BACKGROUND_ELEVATION

        return view
    }

    /**
     * The tag must be set when the fragment is added; the match is case-sensitive and may appear
     * anywhere in the tag.
     */
    private fun isSettingsBackground() = tag!!.contains(MainState.SETTINGS.name, false)

    private fun isSearchBackground() = tag!!.contains(MainState.SEARCH.name, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gestureDetector = GestureDetector(
            context,
            object : BaseSwipeListener(context!!) {

                override fun onSwipe(direction: Direction): Boolean {
                    // On the search background every swipe is consumed but does nothing.
                    if (isSearchBackground()) return true

                    if (direction == Direction.UP || direction == Direction.DOWN) return true

                    Timber.v("onSwipe: $direction")
                    // Vertical swipes were filtered out above, so any direction other than RIGHT
                    // here is LEFT.
                    val moveDirection = if (direction == Direction.RIGHT) MoveDirections.RIGHT else MoveDirections.LEFT
                    mainViewModel.onFragmentMoved(moveDirection)
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    Timber.v("onSingleTapConfirmed: ")
                    if (isSearchBackground()) {
                        mainViewModel.onCloseSearch()
                    } else {
                        mainViewModel.onCloseBrowse()
                    }
                    return super.onSingleTapConfirmed(e)
                }

            }
        )

        // The listener returns the detector's result; when that is false, the clickable flag set
        // next lets the root's own onTouchEvent consume the event, so the later moves and the up
        // still arrive for swipe and tap detection.
        requireView().findViewById<ConstraintLayout>(R.id.backgroundRoot).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        requireView().findViewById<ConstraintLayout>(R.id.backgroundRoot).isClickable = true
        if (isSettingsBackground()) {
            // A clickable child consumes touches that land on it, so they never reach the root's
            // gesture listener, and taps on that panel do not close the screen.
            requireView().findViewById<FrameLayout>(R.id.frameLayout2).isClickable = true
            setupBackButton()
            setupToolbarTitle()
        }
    }



    private fun setupBackButton() {
        val backButton = requireView().findViewById<ImageView>(R.id.settingsBackButton) ?: return
        // In tablet landscape the button stays hidden, and no observer or click handler is
        // attached.
        if (isTabletMode()) {
            backButton.visibility = View.GONE
        } else {
            mainViewModel.settingsStack.observe(this, object : Observer<FragmentStack> {
                override fun onChanged(stack: FragmentStack?) {
                    if (stack != null) {
                        // The button shows only when the stack holds more than two fragments:
                        // three fragments show it, two hide it.
                        backButton.visibility = if (stack.fragments.size > 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            })
            backButton.setOnClickListener {
                mainViewModel.removeLastBrowseFragment()
            }
        }
    }

    private fun setupToolbarTitle() {
        if(isTabletMode()) return
        mainViewModel.settingsStack.observe(this, object : Observer<FragmentStack> {
            override fun onChanged(stack: FragmentStack?) {
                if (stack != null) {
                    // The title follows the top fragment on each stack change; with a detached
                    // context the text is set to null.
                    requireView().findViewById<TextView>(R.id.settingsTitle).text = context?.run {
                        getString(
                            if (stack.fragments.last().isAboutFragment()) {
                                R.string.about_row_title
                            } else {
                                R.string.lbl_settings
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * True only when browseRow is non-null and its rowPath equals app:about exactly.
     */
    private fun FragmentDescriptor.isAboutFragment() = browseRow?.rowPath == "app:about"

    /**
     * A null context compares null with TABLET_LANDSCAPE, so a detached fragment counts as not
     * being in tablet mode.
     */
    private fun isTabletMode() = context?.let { context ->
        context.screenMode()
    } == ScreenMode.TABLET_LANDSCAPE
}
