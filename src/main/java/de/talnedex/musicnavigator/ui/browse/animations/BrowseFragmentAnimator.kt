package de.talnedex.musicnavigator.ui.browse.animations

import android.widget.FrameLayout

import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.settings.SettingsFragment

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class BrowseFragmentAnimator(

	private val fullscreen: Boolean,

	private val state: FragmentState,

	private val maxWidth: Int,

	private val fragment: BrowsableFragment

) {

	companion object {
		// elevation of background for browse fragment
		const val BACKGROUND_ELEVATION = 0f

		// elevation of background for settings fragment
		const val BACKGROUND_SETTINGS_ELEVATION = 1000f

		// elevation of the currently displayed browse layer
		const val BASE_ELEVATION = 1f

		// to what part of the whole area the folded fragment takes
		const val FOLDED_COEFFICIENT = 0.5f

		// for the overall animation of fold/unfold
		const val BROWSE_ANIMATION_DURATION = 300L

		// delay before the fold animation of album rows in fullscreen mode
		const val INSIDE_FRAGMENT_ANIMATION_DURATION = 200L
	}

	private fun getFragmentRoot() = fragment.getFragmentRoot()

	fun animateFoldedState() {

		getFragmentRoot()?.let { root ->

			val foldAnimation =
				if (fullscreen) BrowseFoldAnimation(
					root,
					root.measuredWidth,
					maxWidth
				)
				else BrowseFoldAnimation(
					root,
					root.measuredWidth,
					(maxWidth * getFoldedCoefficient()).toInt()
				)
			foldAnimation.duration = BROWSE_ANIMATION_DURATION

			// Only album rows may be delayed, and only in fullscreen; without a root row the fold
			// starts at once.
			fragment.getRootRow()?.let { row ->
				if (row.type == BrowseRowViewType.ALBUM) {
					// delay start of the fold animation
					val startDelay = if (fullscreen) INSIDE_FRAGMENT_ANIMATION_DURATION else 0L
					// The timer emits off the main thread, so the start is moved back to the main
					// thread where the view animation must begin.
					Completable.timer(startDelay, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe { root.startAnimation(foldAnimation) }
				} else
					root.startAnimation(foldAnimation)
			} ?: root.startAnimation(foldAnimation)
		}
	}

	fun bindFoldedState() {
		getFragmentRoot()?.let { root ->
			if (root.layoutParams == null) return
			if (fullscreen)
				root.layoutParams.width = maxWidth
			else
				root.layoutParams.width = (maxWidth * getFoldedCoefficient()).toInt()
			root.requestLayout()
		}
	}

	private fun getFoldedCoefficient() =
		if (fragment is SettingsFragment) {
			when (state) {
				FragmentState.BROWSE_FOLDED,
				FragmentState.BROWSE_OPEN,
				FragmentState.BROWSE_STACKED -> 0.45f
				else -> FOLDED_COEFFICIENT
			}
		} else FOLDED_COEFFICIENT

	// for the animation of move-aside ("back") animation
	private fun getAnimationShift(): Int {

		// States other than the three browse states get no shift.
		val coefficient = when (state) {
			FragmentState.BROWSE_FOLDED -> getFoldedMarginCoefficient()
			FragmentState.BROWSE_OPEN -> getOpenMarginCoefficient()
			FragmentState.BROWSE_STACKED -> getStackedMarginCoefficient()
			else -> return 0
		}
		// Example: maxWidth 1000 with folded coefficient 0.95 gives a right margin of 50; open at
		// 0.55 gives 450.
		return (maxWidth - maxWidth * coefficient).toInt()
	}

	// margin coefficient for a folded fragment
	private fun getFoldedMarginCoefficient() = if (fragment is SettingsFragment) 0.9f else 0.95f

	// margin coefficient for an open fragment
	private fun getOpenMarginCoefficient() = if (fragment is SettingsFragment) 0.5f else 0.55f

	// margin coefficient for a stacked fragment
	private fun getStackedMarginCoefficient() = if (fragment is SettingsFragment) 0.45f else 0.5f

	fun animateBrowseState() {
		getFragmentRoot()?.let { root ->
			val shift = getAnimationShift()
			val animation =
				ChangeBrowsePositionAnimation(root, shift)
			animation.duration = BROWSE_ANIMATION_DURATION
			root.startAnimation(animation)
		}
	}

	fun bindBrowseState() {
		getFragmentRoot()?.let { root ->
			val shift = getAnimationShift()
			// The cast requires the root to sit in a FrameLayout; any other params type throws
			// ClassCastException.
			val lp = root.layoutParams as FrameLayout.LayoutParams
			lp.rightMargin = shift
			root.layoutParams = lp
			root.requestLayout()
		}
	}
}
