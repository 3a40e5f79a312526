/*
 * Holds the play queue rows shown in the list and decides when a new snapshot is worth a full
 * repaint. Each `setItems` call replaces the whole `LinkedList`. A repaint follows only when the
 * changed span overlaps the visible range, the list was empty before, or `notify` is set. Holders
 * get the select and context menu callbacks plus this adapter, so their swipe events call back
 * into `markForDelete`, `unmarkForDelete` and `deleteItem`. Those methods keep `markedForDelete`
 * and `hasMarkedForDelete` in step. The three listener setters must run before the first
 * `onCreateViewHolder`, because that method reads those lateinit fields.
 */
package de.talnedex.musicnavigator.ui.play

import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.recyclerViewHelpers.ItemTouchHelperAdapter

import java.util.LinkedList

import javax.inject.Inject

import timber.log.Timber

class PlayQueueAdapter @Inject constructor(
    private val themeUtils: ThemeUtils

) : RecyclerView.Adapter<BasePlayQueueHolder>(),
    ItemTouchHelperAdapter {

    /**
     * Makes the next non-empty `setItems` call repaint even when the changed span is off screen;
     * `setItems` resets it to false after that repaint.
     */
    var notify = false

    private lateinit var onItemContextMenuClickAction: (BrowseRowView) -> Unit
    private lateinit var onItemSelectedAction: (BrowseRowView) -> Unit
    private lateinit var onItemDeleteAction: (BrowseRowView) -> Unit

    private val items = LinkedList<BrowseRowView>()

    /**
     * -1 means no row is current, because holders compare it with each row's index. Every
     * assignment repaints all rows, since the selection highlight and swipe lock of each row
     * depend on it.
     */
    var currentIndex: Int = -1

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var programQueue = false

    /**
     * Holds row indexes (`BrowseRowView.index`, not adapter positions) of rows swiped open, in the
     * order they were marked. Holders read it to reopen those rows when they rebind.
     */
    internal val markedForDelete: MutableSet<Int> = LinkedHashSet()
    /**
     * Reassigned after every change to `markedForDelete`, so observers learn whether any row is
     * marked.
     */
    val hasMarkedForDelete = MutableLiveData<Boolean>()

    fun setItems(newItems: BrowseRowsContainer, visibleRange: Pair<Int, Int>) {
        // An empty container clears and repaints without the range check, so a cleared queue never
        // leaves old rows drawn.
        if (newItems.rows.isEmpty()) { // if queue has been cleared
            items.clear()
            notifyDataSetChanged()
            return
        }

        Timber.v("setItems: preload first = ${newItems.firstChanged}, size = ${newItems.countChanged}, range = $visibleRange")
        // Captured before clearing, so the first fill of an empty list always repaints.
        val empty = items.isEmpty()

        items.clear()
        items.addAll(newItems.rows)

        // `&&` binds tighter than `||`, so the range overlap is one term. Example: `firstChanged`
        // 10 and `countChanged` 5 with range (0, 12) give 10 < 12 and 15 > 0, so it repaints. With
        // range (0, 8), 10 < 8 fails, and the rows are stored without a repaint unless `empty` or
        // `notify` holds.
        if (newItems.firstChanged < visibleRange.second && newItems.firstChanged + newItems.countChanged > visibleRange.first || empty || notify) { //check if update is relevant
            notifyDataSetChanged()
            notify = false
        }
    }


    fun setOnItemSelectListener(action: (BrowseRowView) -> Unit) {
        onItemSelectedAction = action
    }

    fun setOnItemContextMenuClickListener(action: (BrowseRowView) -> Unit) {
        onItemContextMenuClickAction = action
    }

    fun setOnItemDeleteListener(action: (BrowseRowView) -> Unit) {
        onItemDeleteAction = action
    }

    fun clearCurrentIndex() {
        currentIndex = -1
    }


    /**
     * Returns the marked indexes in marking order and empties the set, so `hasMarkedForDelete`
     * always ends false. Nothing is repainted here.
     */
    fun getMarkedForDeleteTracks(): List<Int> {
        Timber.v("getMarkedForDeleteTracks: ${markedForDelete.toList()}")

        val toDelete = markedForDelete.toList()
        markedForDelete.clear()
        hasMarkedForDelete.value = markedForDelete.isNotEmpty()
        return toDelete
    }

    /**
     * Passing false empties the set without repainting, so rows already drawn open stay open until
     * they are next bound.
     */
    fun clearMarkedForDelete(notify: Boolean = true) {
        markedForDelete.clear()
        if (notify)
            notifyDataSetChanged()
        hasMarkedForDelete.value = markedForDelete.isNotEmpty()
    }

    internal fun markForDelete(index: Int) {
        Timber.v("markForDelete: $index, allMarked = ${markedForDelete.toList()}")
        markedForDelete.add(index)
        hasMarkedForDelete.value = markedForDelete.isNotEmpty()
    }

    internal fun unmarkForDelete(index: Int) {
        Timber.v("unmarkForDelete: $index, allMarked = ${markedForDelete.toList()}")
        markedForDelete.remove(index)
        hasMarkedForDelete.value = markedForDelete.isNotEmpty()
    }

    /**
     * Runs the delete callback, then drops the row's index so a later `getMarkedForDeleteTracks`
     * does not return it.
     */
    internal fun deleteItem(row: BrowseRowView) {
        onItemDeleteAction.invoke(row)
        markedForDelete.remove(row.index)
        hasMarkedForDelete.value = markedForDelete.isNotEmpty()
    }

    //RecyclerView methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePlayQueueHolder {
        // Reads the lateinit listener fields, so a missing setter call throws
        // `UninitializedPropertyAccessException` here.
        return PlayQueueHolder(parent, onItemSelectedAction, onItemContextMenuClickAction, this, themeUtils)
    }

    override fun getItemCount() = items.size


    /**
     * Uses the row's own index as its id. An empty list, `NO_POSITION` or an out-of-range position
     * gives 0.
     */
    override fun getItemId(position: Int): Long {
        return if (itemCount == 0 || position == RecyclerView.NO_POSITION) 0
        else {
            if (position >= itemCount) {
                0
            } else
                items[position].index.toLong()
        }
    }

    override fun onBindViewHolder(holder: BasePlayQueueHolder, position: Int) {
        val view = items[position]
        holder.bind(view, currentIndex, programQueue)

    }


    /**
     * Only animates the move. `items` keeps its order until the next `setItems` replaces it.
     */
    override fun onItemMoved(from: Int, to: Int): Boolean {
        notifyItemMoved(from, to)
        return true
    }


}
