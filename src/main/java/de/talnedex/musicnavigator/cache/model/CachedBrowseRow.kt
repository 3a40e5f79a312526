/*
 * Holds one cached entry of a browse list, with its own path, index, type, name and parent path.
 */
package de.talnedex.musicnavigator.cache.model

/**
 * Link, format, stream info, details, duration and the three art URLs may be null; all other
 * fields are required.
 */
data class CachedBrowseRow(
    val path: String,
    val index: Int,
    val type: String,
    val name: String,
    val link: String?,
    val contentFormat: String?,
    val streamInfo: String?,
    val detail1: String?,
    val detail2: String?,
    val duration: Long?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val hasContextMenu: Boolean,
    val parentPath: String,
    val disabled: Boolean,
    val info: String
)
