/*
 * Immutable track record with detail, link, format, stream, duration and three album art sizes;
 * every field except id, name and playlistId may be null.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedPlaylistTrack(
    val id: Long,
    val name: String,
    val detail1: String?,
    val detail2: String?,
    val link: String?,
    val contentFormat: String?,
    val streamInfo: String?,
    val duration: Long?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val playlistId: Long
)
