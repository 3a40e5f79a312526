/*
 * Immutable value pairing a source id with a track name.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class TrackNameEntity(
    val sourceId: Int,
    val name: String
)
