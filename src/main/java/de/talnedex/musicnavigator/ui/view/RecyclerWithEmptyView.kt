/*
 * A fast-scroll recycler that holds a caller-supplied empty-state view. The caller decides when to
 * show or hide it; nothing here follows the adapter's content.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import de.talnedex.musicnavigator.ui.base.FastScrollRecyclerView

class RecyclerWithEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FastScrollRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null until setEmptyView is called; until then show and hide do nothing.
     */
    private var emptyView: View? = null

    fun setEmptyView(view: View) {
        emptyView = view
    }

    fun showEmptyView() {
        emptyView?.visibility = VISIBLE
    }

    fun hideEmptyView() {
        emptyView?.visibility = GONE
    }

}
