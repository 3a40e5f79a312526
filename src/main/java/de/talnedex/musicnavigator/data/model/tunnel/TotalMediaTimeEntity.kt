/*
 * Immutable value pairing a source id with an integer total media time.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class TotalMediaTimeEntity(
    val sourceId: Int,
    val time: Int
)
