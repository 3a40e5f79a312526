/*
 * ItemTouchHelper drives this callback, which keeps one piece of drag state: dragFrom is set when
 * a drag starts in onSelectedChanged, then read and cleared in clearView.
 */
package de.talnedex.musicnavigator.ui.base.recyclerViewHelpers

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are dragged after a long press and never swiped. Each step of a drag goes to the adapter;
 * when the row is dropped, onItemMoved gets the position where the drag started and the one
 * where it ended.
 */
open class ItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    val dragMode: DragMode = DragMode.ALL_DIRECTIONS,
    private val onItemMoved: (Int, Int) -> Unit
) : ItemTouchHelper.Callback() {

    /**
     * Each value is an ItemTouchHelper direction bit mask that getMovementFlags passes as the drag
     * flags.
     */
    enum class DragMode(val value: Int) {
        VERTICAL(ItemTouchHelper.UP or ItemTouchHelper.DOWN),
        ALL_DIRECTIONS(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    /**
     * NO_POSITION means no drag is in progress.
     */
    private var dragFrom = RecyclerView.NO_POSITION

    private var dragEnabled = true

    /**
     * Only affects drags started by a long press, through isLongPressDragEnabled.
     */
    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(dragMode.value, 0)

    override fun isLongPressDragEnabled() = dragEnabled

    override fun isItemViewSwipeEnabled() = false

    /**
     * The adapter's answer tells ItemTouchHelper whether the step happened; a row taken from 2
     * over 3 to 4 may give onMove 2 to 3 and 3 to 4, then the listener gets (2, 4).
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only a drag start is recorded; other states and a null holder leave dragFrom unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragFrom = viewHolder.adapterPosition
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Without a recorded start nothing is reported; a row dropped where it began still reports
        // two equal positions.
        if (dragFrom != RecyclerView.NO_POSITION) {
            val from = dragFrom
            // Cleared before the listener runs, so each drag is reported at most once.
            dragFrom = RecyclerView.NO_POSITION
            onItemMoved(from, viewHolder.adapterPosition)
        }
    }
}
