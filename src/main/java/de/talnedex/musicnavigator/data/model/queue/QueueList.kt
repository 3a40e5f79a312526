/*
 * An immutable playback queue in which every operation returns a copy with its rows, order, total
 * duration and repeat state recomputed. Rows start as placeholders with an empty path, and
 * saveChunk fills them in, while addQueueChunk inserts new rows and renumbers them. When not
 * shuffled, rowsOrder is set equal to rows. When shuffled, rows holds the playing sequence and
 * rowsOrder keeps the direct sequence, so toDirectOrder can bring it back. The duration counts
 * only rows that are not disabled.
 */
package de.talnedex.musicnavigator.data.model.queue

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType

data class QueueList(
    val size: Int,
    val firstIndex: Int = 0,
    val duration: Long = 0,
    val rows: List<BrowseRowEntity> = getPlaceholdersList(size),
    val rowsOrder: List<BrowseRowEntity> = listOf(),
    val repeatState: QueueRepeatState = QueueRepeatState()
) {
    /**
     * True only when no placeholder with an empty path remains, so an empty queue also counts as
     * loaded.
     */
    val isLoaded get() = rows.none { it.path.isEmpty() }

    companion object {
        /**
         * Builds one TRACK placeholder per slot, whose name is its index as text: size 3 gives
         * indices 0, 1 and 2, and a size of zero or less gives an empty list.
         */
        private fun getPlaceholdersList(size: Int) = mutableListOf<BrowseRowEntity>().apply {
            (0 until size).forEach { index ->
                add(
                    BrowseRowEntity(
                        path = "",
                        index = index,
                        name = index.toString(),
                        type = BrowseRowEntityType.TRACK
                    )
                )
            }
        }
    }

    /**
     * Selects the half-open range [from, to), except that from == to selects the single index:
     * (2,5) gives 2, 3 and 4, and (2,2) gives 2. Placeholders are dropped.
     */
    fun getRows(from: Int, to: Int) =
        rows
            .filter { from.until(if (to == from) to + 1 else to).contains(it.index) }
            .filter { it.path.isNotEmpty() }

    fun addQueueChunk(chunk: List<BrowseRowEntity>, startPosition: Int): QueueList {
        // An empty rows list yields 0 here.
        val maxIndex = this.rows.lastOrNull()?.index ?: 0
        // Clamps the insertion point: with maxIndex 4, a startPosition of 9 becomes 5, which
        // appends after the last row.
        val position = if (this.size <= 0) {
            0
        } else if (startPosition > maxIndex) {
            maxIndex + 1
        } else {
            startPosition
        }
        val newRows = chunk.map {
            // Shifts the chunk's indices by the insertion point and disables every row that is not
            // a TRACK.
            it.copy(index = it.index + position, disabled = it.type != BrowseRowEntityType.TRACK || it.disabled)
        }
        val mergedRows = this.rows.toMutableList()
        mergedRows.addAll(position, newRows)
        // Renumbers every row so that each index equals its position after the insertion.
        val reindexedRows = mergedRows.mapIndexed { i, row ->
            row.copy(index = i)
        }

        // In shuffled mode the order list is extended separately, so the direct order is not
        // replaced by the shuffled rows.
        return if (repeatState.shuffled) {
            updateOrderOnAdd(reindexedRows, position, chunk.size)
        } else {
            copy(size = reindexedRows.size).updateRowsAndOrder(reindexedRows)
        }
    }

    private fun updateOrderOnAdd(
        newRows: List<BrowseRowEntity>,
        startPosition: Int,
        addedCount: Int
    ): QueueList {
        val newOrder = rowsOrder.toMutableList()
        var orderDuration = duration

        // Added rows are appended after the existing entries of the direct order
        newRows.subList(startPosition, startPosition + addedCount).forEach { row ->
            val rowDuration = if (row.disabled) 0 else row.duration ?: 0
            orderDuration += rowDuration
            // Places each added row after the existing order entries: with size 5 and
            // startPosition 2, the first added row (index 2) goes to order slot 5.
            newOrder.add(row.index + this.size - startPosition, row)
        }

        // The duration grows only by the added rows that are not disabled.
        return copy(size = this.size + addedCount, duration = orderDuration, rows = newRows, rowsOrder = newOrder)
    }

    fun saveChunk(chunk: List<BrowseRowEntity>): QueueList {
        println("QueueList.saveChunk ${chunk.joinToString { "(${it.index}, ${it.name})" }}")
        val newRows = this.rows.toMutableList()
        chunk.map {
            it.copy(disabled = it.type != BrowseRowEntityType.TRACK || it.disabled)
        }.forEach { row ->
            newRows[row.index - firstIndex] = row.copy(index = row.index - firstIndex)
        }

        return updateRowsAndOrder(newRows)
    }

    private fun updateRowsAndOrder(newRows: List<BrowseRowEntity>): QueueList {
        // Renumbers all rows, sums every enabled duration again, and then makes rowsOrder
        // identical to rows.
        val rowsWithIndex = newRows.mapIndexed { index, row -> row.copy(index = index) }
        val newDuration = rowsWithIndex.fold(0L) { acc, row ->
            if (row.disabled) {
                acc
            } else {
                acc + (row.duration ?: 0)
            }
        }
        return copy(duration = newDuration, rows = rowsWithIndex, rowsOrder = rowsWithIndex)
    }

    private fun updateRows(newRows: List<BrowseRowEntity>): QueueList {
        // Same as updateRowsAndOrder, but leaves rowsOrder untouched, which keeps the direct order
        // while shuffled.
        val rowsWithIndex = newRows.mapIndexed { index, row -> row.copy(index = index) }
        val newDuration = rowsWithIndex.fold(0L) { acc, row ->
            if (row.disabled) {
                acc
            } else {
                acc + (row.duration ?: 0)
            }
        }
        return copy(duration = newDuration, rows = rowsWithIndex)
    }

    private fun updateOnRemove(
        newRows: List<BrowseRowEntity>,
        removedRows: List<BrowseRowEntity>
    ): QueueList {
        val newOrder = this.rowsOrder.toMutableList()
        var orderDuration = duration

        removedRows.forEach { row ->
            val rowDuration = if (row.disabled) 0 else row.duration ?: 0
            orderDuration -= rowDuration
            // Matches by path and removes only the first match, so each removed row takes out at
            // most one order entry.
            val orderIndex = newOrder.indexOfFirst { it.path == row.path }
            if (orderIndex != -1) {
                newOrder.removeAt(orderIndex)
            }
        }

        val rowsWithIndex = newOrder.mapIndexed { index, r -> r.copy(index = index) }
        val newRowsWithIndex = newRows.mapIndexed { index, r -> r.copy(index = index) }

        return copy(duration = orderDuration, rows = newRowsWithIndex, rowsOrder = newOrder)
    }

    fun getRowByPath(path: String) = rows.firstOrNull { it.path == path }

    fun toShuffledOrder(currentTrack: Int): QueueList {
        // The current track moves to the front and the rest are shuffled behind it. An index out
        // of range throws.
        val track = rows[currentTrack]
        val rowsList = rows.toMutableList().apply {
            removeAt(currentTrack)
        }
        val shuffledList = rowsList
            .shuffled()
            .toMutableList()

        return mutableListOf(track).apply {
            addAll(shuffledList)
        }.let {
            // updateRows keeps rowsOrder, so the unshuffled sequence stays available for
            // toDirectOrder.
            copy(repeatState = repeatState.toggleShuffle()).updateRows(it)
        }
    }

    fun toDirectOrder() =
        rowsOrder.let {
            // Restores rows from the saved direct order and toggles shuffle back off.
            copy(repeatState = repeatState.toggleShuffle()).updateRows(it)
        }

    fun toggleRepeat() =
        copy(repeatState = repeatState.toggleRepeat())

    fun setRepeat(state: QueueRepeatState) =
        copy(repeatState = state)

    /**
     * Removes first and then inserts into the shortened list: [A,B,C] with moveTrack(0,2) gives
     * [B,C,A].
     */
    fun moveTrack(from: Int, to: Int): QueueList {
        val newRows = rows.toMutableList()
        val row = newRows.removeAt(from)
        newRows.add(to, row)
        return if (repeatState.shuffled) {
            updateRows(newRows)
        } else {
            updateRowsAndOrder(newRows)
        }

    }

    fun removeTracks(positions: List<Int>): QueueList {
        val removedRows = mutableListOf<BrowseRowEntity>()
        val newRows = rows.toMutableList().apply {
            // Positions are compared with row.index rather than list position, so they refer to
            // the original numbering. Positions with no matching row are skipped.
            positions.forEach { position ->
                firstOrNull { it.index == position }?.let {
                    removedRows.add(it)
                    remove(it)
                }
            }
        }
        return copy(size = newRows.size).let {
            if (repeatState.shuffled) {
                it.updateOnRemove(newRows, removedRows)
            } else {
                it.updateRowsAndOrder(newRows)
            }
        }
    }

    fun disableTrack(position: Int): QueueList {
        val newRows = rows.toMutableList()
        // Here position is a list position. In shuffled mode the matching order entry is found by
        // path and disabled too.
        newRows[position] = newRows[position].copy(disabled = true)
        return if (repeatState.shuffled) {
            val newOrder = rowsOrder.toMutableList()
            val orderIndex = newOrder.indexOfFirst { it.path == newRows[position].path }
            if (orderIndex != -1) {
                newOrder[orderIndex] = newOrder[orderIndex].copy(disabled = true)
            }
            copy(rowsOrder = newOrder).updateRows(newRows)
        } else {
            updateRowsAndOrder(newRows)
        }
    }

    /**
     * Leaves duration and rowsOrder out of the output.
     */
    override fun toString() = "${this::class.simpleName}(" +
            "size=$size, " +
            "rows=[${rows.joinToString { "(${it.index}, ${it.name})" }}], " +
            "repeatState=$repeatState" +
            ")"
}
