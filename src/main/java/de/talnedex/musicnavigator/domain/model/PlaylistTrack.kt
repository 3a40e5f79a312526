/*
 * Track entry in which only id and name are required; every other field is nullable, so readers
 * must handle absent values.
 */
package de.talnedex.musicnavigator.domain.model

data class PlaylistTrack(
    val id: Long,
    val name: String,
    val detail1: String?,
    val detail2: String?,
    val link: String?,
    val contentFormat: MimeType?,
    val streamInfo: String?,
    val duration: Long?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?
)
