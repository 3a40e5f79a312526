package de.talnedex.musicnavigator.ui.base.recyclerViewHelpers

/**
 * An adapter whose rows can be dragged. It is told of every step of a drag, from the row's
 * current position to the one it is dragged over.
 */
interface ItemTouchHelperAdapter {
    fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
}
