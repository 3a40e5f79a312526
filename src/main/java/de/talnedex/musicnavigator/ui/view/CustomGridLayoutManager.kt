/*
 * A grid layout manager whose vertical scrolling can be switched off through CustomLayoutManager.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount), CustomLayoutManager {

    private var verticalScrollEnabled = true

    override fun canScrollVertically(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    /**
     * Scrolls only when both the flag and GridLayoutManager allow it, so setting the flag true
     * never adds scrolling the grid itself forbids.
     */
    override fun canScrollVertically(): Boolean = verticalScrollEnabled && super.canScrollVertically()
}
