/*
 * Immutable value pairing a source id with an integer total track time.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class TotalTrackTimeEntity(
    val sourceId: Int,
    val time: Int
)
