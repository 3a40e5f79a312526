/*
 * Carries one source's selection mode and supplies the sourceId that SelectionData requires.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class StationSelectionModeEntity (
    override val sourceId: Int,
    val mode: SelectionEntityMode
) : SelectionData()
