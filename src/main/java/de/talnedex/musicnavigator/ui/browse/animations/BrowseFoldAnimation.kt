/*
 * Animates a view's width from a start to an end value with deceleration, rewriting its layout
 * params and requesting layout on every frame.
 */
package de.talnedex.musicnavigator.ui.browse.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation

class BrowseFoldAnimation(
    private val view: View,
    private val startWidth: Int,
    endWidth: Int
) : Animation() {

	private val delta: Int = endWidth - startWidth

	init {
		interpolator = DecelerateInterpolator()
	}

	override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
		// E.g. start 400, delta 400, time 0.5: width 600.
		view.layoutParams.width = (startWidth + delta * interpolatedTime).toInt()
		view.requestLayout()
	}

	override fun willChangeBounds(): Boolean {
		return true
	}
}
