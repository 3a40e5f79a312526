/*
 * Immutable value pairing a source id with a track artist name.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class TrackArtistEntity(
    val sourceId: Int,
    val name: String
)
