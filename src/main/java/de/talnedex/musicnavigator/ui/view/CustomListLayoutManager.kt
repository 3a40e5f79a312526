/*
 * A linear layout manager whose vertical scrolling can be switched off through
 * CustomLayoutManager.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CustomListLayoutManager(context: Context?) : LinearLayoutManager(context), CustomLayoutManager {

    private var verticalScrollEnabled = true

    override fun canScrollVertically(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    /**
     * Both the flag and LinearLayoutManager must allow it, so a horizontal list stays unscrollable
     * vertically whatever the flag says.
     */
    override fun canScrollVertically(): Boolean = verticalScrollEnabled && super.canScrollVertically()
}
