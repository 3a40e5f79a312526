/*
 * Holds a selection mode with preset and station numbers, both defaulting to -1 when omitted.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class StationSelectionEntity(
    val selectionMode: SelectionEntityMode,
    val preset: Int = -1,
    val station: Int = -1,
)
