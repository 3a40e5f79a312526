/*
 * Slides a view by animating its FrameLayout right margin from its value at construction to
 * endShift, requesting a layout on each frame.
 */
package de.talnedex.musicnavigator.ui.browse.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout

class ChangeBrowsePositionAnimation(
    private val view: View,
    endShift: Int
) : Animation() {

	private val startShift: Int = (view.layoutParams as FrameLayout.LayoutParams).rightMargin

	private val delta: Int = endShift - startShift

	init {
		interpolator = DecelerateInterpolator()
	}

	override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
		val lp = view.layoutParams as FrameLayout.LayoutParams
		// With start 0 and end 200, interpolated time 0.5 gives a margin of 100; fractions are cut
		// off by toInt.
		lp.rightMargin = (startShift + delta * interpolatedTime).toInt()
		view.layoutParams = lp
		view.requestLayout()
	}

	override fun willChangeBounds(): Boolean {
		return true
	}
}
