/*
 * Chooses list, grid or scroll holders for browse rows and marks one row as selected. The display
 * mode decides the view type of ordinary rows, so changing the mode or the selected position
 * rebinds every row. Scroll rows keep their own type and learn the mode when bound. A fullscreen
 * change instead asks the attached holders to re-layout in place.
 */
package de.talnedex.musicnavigator.ui.browse

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.BrowseModeView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.ui.ThemeUtils

import javax.inject.Inject

open class ContainerBrowseAdapter @Inject constructor(themeUtils: ThemeUtils) :
    BaseBrowseAdapter(themeUtils) {

    var gridMode = BrowseModeView.LIST
        private set

    /**
     * Adapter position of the highlighted row. Setting a different value redraws all rows; setting
     * the same value does nothing.
     */
    var currentItem = RecyclerView.NO_POSITION
        set(position) {
            if (field != position) {
                field = position
                notifyDataSetChanged()
            }
        }

    fun isGrid(): Boolean =
        gridMode == BrowseModeView.GRID

    fun changeDisplayMode(grid: BrowseModeView) {
        if (grid == gridMode) return
        gridMode = grid
        // Change list <-> grid -> totally change all views
        notifyDataSetChanged()
    }

    /**
     * Walks child indexes 0 through (second minus first) inclusive, so range (4, 9) touches six
     * children. getChildAt returns null past the last child, and the safe call skips it. A
     * reversed range does nothing.
     */
    fun onFullscreenChanged(recyclerView: RecyclerView, visibleRange: Pair<Int, Int>) {
        // Change full screen mode - ensure the visual states update
        val count = visibleRange.second - visibleRange.first
        if (count >= 0) {
            for (i in 0..count) {
                recyclerView.getChildAt(i)?.let { view ->
                    recyclerView.getChildViewHolder(view)?.let { vh ->
                        if (vh is ContainerBrowseItemViewHolderList) {
                            vh.refreshViewLayouts()
                        } else if (vh is ContainerBrowseItemViewHolderGrid) {
                            vh.refreshViewLayouts()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the lateinit callbacks, so both listeners must be set before the first layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBrowseViewHolder {

        return when (viewType) {
            VIEW_TYPE_GRID -> ContainerBrowseItemViewHolderGrid(
                parent,
                onItemSelectedAction,
                onItemContextMenuClickAction,
                themeUtils
            )
            VIEW_TYPE_SCROLL -> ScrollBrowseItemViewHolder(
                parent,
                onItemSelectedAction,
                onItemContextMenuClickAction,
                themeUtils
            )
            else -> ContainerBrowseItemViewHolderList(
                parent,
                onItemSelectedAction,
                onItemContextMenuClickAction,
                themeUtils
            )
        }
    }

    override fun onBindViewHolder(holder: BaseBrowseViewHolder, position: Int) {
        // Initialize grid/list mode selector for scroll view
        if (holder is ScrollBrowseItemViewHolder) {
            holder.isGrid = isGrid()
        }
        // Selection is matched by adapter position, so the highlight stays on that position even
        // when setItems puts a different row there.
        val selected = currentItem == position
        holder.bind(items[position], selected)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Scroll rows get their own view type
        if (BrowseRowViewType.SCROLL_TYPES.contains(item.type)) {
            return VIEW_TYPE_SCROLL
        }
        // Every other row follows gridMode, so changeDisplayMode changes the view type of all such
        // rows. The refresh that follows makes the RecyclerView build new holders.
        return if (gridMode == BrowseModeView.GRID) VIEW_TYPE_GRID else VIEW_TYPE_LIST
    }

    companion object {
        const val VIEW_TYPE_GRID = 0
        const val VIEW_TYPE_LIST = 1
        const val VIEW_TYPE_SCROLL = 2
    }
}
