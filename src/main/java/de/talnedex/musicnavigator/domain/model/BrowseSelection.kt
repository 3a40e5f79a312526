package de.talnedex.musicnavigator.domain.model

/**
 * A selected [row] together with the [list] it was selected from. [filteredRows] optionally
 * carries a subset of rows to use instead of the list's own rows.
 */
data class BrowseSelection(
    val row: BrowseRow,
    val list: BrowseList,
    val firstPlayable: Int = 0,
    val filteredRows: List<BrowseRow>? = null,
) {
    /**
     * Leaves out filteredRows and puts the list on a new line after the row.
     */
    override fun toString(): String =
        "BrowseSelection(firstPlayable=$firstPlayable, row=$row,\nlist=$list)"
}
