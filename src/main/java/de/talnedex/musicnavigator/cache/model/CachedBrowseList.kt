/*
 * Holds one browse list's cached header: path, title, item count, optional detail, art URLs at
 * three sizes and update id.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedBrowseList(
    val path: String,
    val title: String,
    val size: Int,
    val detail: String?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val hasContextMenu: Boolean,
    val info: String,
    val updateId: Long?
)
