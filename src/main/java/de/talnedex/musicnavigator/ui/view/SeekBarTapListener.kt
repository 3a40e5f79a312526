/*
 * A touch listener using the same thumb hit-area test as SeekBarDirectChangeBlocker, which also
 * reports taps landing beside the thumb. Unlike SeekBarDirectChangeBlocker, it updates the
 * indicator on every ACTION_DOWN, not only on thumb touches.
 */
package de.talnedex.musicnavigator.ui.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

class SeekBarTapListener(
    val seekIndicator: SeekBarIndicatorView? = null,
    val onTap: ((Int) -> Unit)? = null
) : View.OnTouchListener {

    private var trackingTouch = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is passed on unconsumed.
        if (event == null) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val seekBar = v as SeekBar
                val rect = Rect(seekBar.thumb.bounds)
                rect.inset(-seekBar.thumbOffset, -(seekBar.thumbOffset * 2))
                trackingTouch = rect.contains(event.x.toInt(), event.y.toInt())
                seekIndicator?.apply {
                    updateIndicatorPosition(seekBar)
                    setProgress(seekBar.progress)
                }
                // Example: with the thumb centered at x 150, a tap at x 40 gives onTap a negative
                // value and a tap at x 300 a positive one.
                if (!trackingTouch) {
                    // Tap beside the thumb: report on which side of it the tap landed
                    onTap?.invoke(event.x.toInt().compareTo(seekBar.thumb.bounds.centerX()))
                    // After a tap beside the thumb, the indicator gets showDelayed, and the tap is
                    // consumed so the bar's progress does not jump.
                    seekIndicator?.showDelayed()
                }
            }
        }
        return !trackingTouch
    }
}
