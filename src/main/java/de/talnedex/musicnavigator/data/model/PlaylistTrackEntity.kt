/*
 * Holds one playlist track's id, name and optional details, link, content format, stream info,
 * duration and three album art sizes.
 */
package de.talnedex.musicnavigator.data.model

data class PlaylistTrackEntity(
    val id: Long,
    val name: String,
    val detail1: String?,
    val detail2: String?,
    val link: String?,
    val contentFormat: MimeTypeEntity?,
    val streamInfo: String?,
    val duration: Long?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?
) {
}
