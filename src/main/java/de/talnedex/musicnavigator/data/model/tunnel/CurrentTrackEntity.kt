/*
 * Immutable pair of a source id and its current track integer.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class CurrentTrackEntity(
    val sourceId: Int,
    val currentTrack: Int,
)
