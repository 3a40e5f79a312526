/*
 * Immutable pair of source id and time, with nested TimeInfoEntity details.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class CurrentTrackTimeEntity(
    val sourceId: Int,
    val timeInfo: TimeInfoEntity,
    val time: Int,
)
