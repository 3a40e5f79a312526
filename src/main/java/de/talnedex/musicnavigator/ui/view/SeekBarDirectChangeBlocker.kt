/*
 * A touch listener that lets a SeekBar handle a gesture only when it starts near the thumb. It
 * consumes every other gesture, so the bar ignores it. The decision is made on ACTION_DOWN and
 * kept in trackingTouch for the rest of the gesture.
 */
package de.talnedex.musicnavigator.ui.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

class SeekBarDirectChangeBlocker(
    val seekIndicator: SeekBarIndicatorView? = null
) : View.OnTouchListener {

    private var trackingTouch = false

    // Only touches starting on the (enlarged) thumb area are passed on to the seek bar
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val seekBar = v as SeekBar
                val rect = Rect(seekBar.thumb.bounds)
                // Negative insets grow the rectangle. Example: 40x40 thumb bounds with thumbOffset
                // 20 become an 80-wide, 120-tall hit area.
                rect.inset(-seekBar.thumbOffset, -(seekBar.thumbOffset * 2))
                trackingTouch = rect.contains(event.x.toInt(), event.y.toInt())
                if (seekIndicator != null && trackingTouch) {
                    seekIndicator.updateIndicatorPosition(seekBar)
                    seekIndicator.setProgress(seekBar.progress)
                }
            }
        }

        // Returning true consumes the event so the SeekBar never sees it; false passes it on.
        return !trackingTouch
    }

}
