/*
 * Wraps the library's fast-scroll RecyclerView so the scroller appears only for long content and
 * touch interception can be observed: callers report item count and browse mode through
 * onContentChange, and an optional listener receives each intercepted event.
 */
package de.talnedex.musicnavigator.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.BrowseModeView

import kotlin.Unit

open class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The thresholds are exclusive: fast scroll needs more than 50 list rows or more than 20
         * grid cells, so 30 items enable it only in grid mode.
         */
        const val FAST_SCROLL_LIST = 50
        const val FAST_SCROLL_GRID = 20
    }

    fun onContentChange(size: Int, browseMode: BrowseModeView = BrowseModeView.LIST){
        if(browseMode == BrowseModeView.GRID && size > FAST_SCROLL_GRID){
            setFastScrollEnabled(true)
        } else if(browseMode == BrowseModeView.LIST && size > FAST_SCROLL_LIST){
            setFastScrollEnabled(true)
        } else {
            setFastScrollEnabled(false)
        }
    }

    var onInterceptTouchEvent: ((MotionEvent, Boolean) -> Unit)? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
        val wasFastScrollActive = super.onInterceptTouchEvent(rv, ev)
        onInterceptTouchEvent?.invoke(ev, wasFastScrollActive)
        // This always returns false, so the library's result reaches only the listener.
        return false
    }
}
