package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.max
import kotlin.math.min

/**
 * Measures itself as a square whose side comes from the parent's sizes, so children always lay out
 * in a square box.
 */
class SquareConstraintLayout @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
		val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
		if (parentWidth == 0 && parentHeight == 0) {
			// If the dimensions are not specified, do not attempt to stretch to match aspect
			// ratio.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			// Use the smaller measured side for both width and height.
			val smallestDimension = min(measuredWidth, measuredHeight)
			setMeasuredDimension(smallestDimension, smallestDimension)
		} else {
			// Attempt to stretch to match aspect ratio
			val matchParentDimens = if (parentWidth == 0 || parentHeight == 0) {
				// Only one dimension is given, use it.
				max(parentWidth, parentHeight)
			} else {
				// With both sizes known, the smaller one keeps the square inside the parent: 400
				// by 300 gives 300 by 300.
				min(parentWidth, parentHeight)
			}

			// The same EXACTLY spec on both axes replaces the parent's modes, so the result is
			// square.
			val spec = MeasureSpec.makeMeasureSpec(matchParentDimens, MeasureSpec.EXACTLY)
			super.onMeasure(spec, spec)
		}
	}
}
