/*
 * Wraps an optional change listener and forwards every callback to it, while driving the
 * indicator. The indicator is hidden at construction, shown when a touch starts, and given
 * showDelayed when the touch stops. During user drags its position and value follow the bar.
 */
package de.talnedex.musicnavigator.ui.view

import android.view.View
import android.widget.SeekBar

class SeekBarIndicationDecorator(
    private val indicatorView: SeekBarIndicatorView,
    private val listener: SeekBar.OnSeekBarChangeListener? = null
) : SeekBar.OnSeekBarChangeListener {

    init {
        indicatorView.visibility = View.INVISIBLE
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        listener?.onProgressChanged(seekBar, progress, fromUser)

        if (fromUser) {
            // Programmatic changes (fromUser false) never move the indicator. User changes move it
            // only while the bar's parent is VISIBLE.
            if ((seekBar?.parent as View).visibility == View.VISIBLE) {
                indicatorView.updateIndicatorPosition(seekBar!!)
                indicatorView.setProgress(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        indicatorView.show()
        listener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        indicatorView.showDelayed()
        listener?.onStopTrackingTouch(seekBar)
    }

}
