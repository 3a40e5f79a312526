/*
 * Holds a playlist's id, name, size and a list of album art URLs.
 */
package de.talnedex.musicnavigator.data.model

data class PlaylistEntity(
    val id: Long,
    val name: String,
    val size: Int,
    val albumArtUrl: List<String>
)
