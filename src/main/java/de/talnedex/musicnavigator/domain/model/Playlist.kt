/*
 * Immutable playlist value: id, name, an integer size and a list of album art URLs.
 */
package de.talnedex.musicnavigator.domain.model

data class Playlist(
    val id: Long,
    val name: String,
    val size: Int,
    val albumArtUrl: List<String>
)
