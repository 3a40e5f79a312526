/*
 * Drag rules for the source list. Source rows can be dragged in the configured directions, while
 * category rows (view type 1) get no movement flags. Swiping is disabled for every row, since the
 * swipe flags are always 0.
 */
package de.talnedex.musicnavigator.ui.main.sources

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.ui.base.recyclerViewHelpers.ItemTouchHelperAdapter
import de.talnedex.musicnavigator.ui.base.recyclerViewHelpers.ItemTouchHelperCallback

class SourcesItemTouchCallback(
    adapter: ItemTouchHelperAdapter,
    dragMode: ItemTouchHelperCallback.DragMode = ItemTouchHelperCallback.DragMode.ALL_DIRECTIONS,
    onDragEnded: (Int, Int) -> Unit
): ItemTouchHelperCallback(adapter, dragMode, onDragEnded) {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val itemViewType = viewHolder.itemViewType
        // Kategorien (Typ 1) sind nicht verschiebbar
        return makeMovementFlags(if(itemViewType == 1) 0 else dragMode.value, 0)
    }
}
