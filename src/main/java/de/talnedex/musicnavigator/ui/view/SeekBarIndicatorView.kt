package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView

/**
 * A label that follows the thumb of a seek bar and shows its progress, turned into text by the
 * indicator transformer (the plain number by default). It lies in a parent that also holds the
 * seek bar, and is moved horizontally so that its centre is above the thumb.
 */
class SeekBarIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val HIDE_DELAY_MS = 1000L
    }

    private var indicatorTransformer: (Int) -> String = { it.toString() }

    /**
     * Thumb centre in the parent's coordinates; NaN until the first updateIndicatorPosition.
     */
    private var anchorX = Float.NaN

    private val hideAction = Runnable { visibility = View.INVISIBLE }

    fun setIndicatorTransformer(transformer: (Int) -> String) {
        indicatorTransformer = transformer
    }

    fun setProgress(progress: Int) {
        text = indicatorTransformer(progress)
    }

    fun updateIndicatorPosition(seekBar: SeekBar) {
        val seekBarLocation = IntArray(2)
        val parentLocation = IntArray(2)
        seekBar.getLocationInWindow(seekBarLocation)
        (parent as View).getLocationInWindow(parentLocation)
        // The thumb is drawn shifted by the left padding less the thumb offset.
        anchorX = (seekBarLocation[0] - parentLocation[0] + seekBar.paddingLeft - seekBar.thumbOffset +
                seekBar.thumb.bounds.centerX()).toFloat()
        placeAtAnchor()
    }

    fun show() {
        removeCallbacks(hideAction)
        visibility = View.VISIBLE
    }

    /**
     * Shows the indicator and hides it again after HIDE_DELAY_MS.
     */
    fun showDelayed() {
        show()
        postDelayed(hideAction, HIDE_DELAY_MS)
    }

    fun hide() {
        removeCallbacks(hideAction)
        visibility = View.INVISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The width follows the text, so the centre is placed again after every layout.
        placeAtAnchor()
    }

    private fun placeAtAnchor() {
        if (!anchorX.isNaN()) {
            translationX = anchorX - width / 2f - left
        }
    }
}
