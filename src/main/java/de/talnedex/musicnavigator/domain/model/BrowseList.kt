/*
 * Describes a list by path, title, size and album art URLs; the context action and info default to
 * null, and tags default to an empty list.
 */
package de.talnedex.musicnavigator.domain.model

data class BrowseList(
    val path: String,
    val title: String,
    val size: Int,
    val detail: String?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val contextAction: ContextAction? = null,
    val hasContextMenu: Boolean,
    val info: List<RowInfo>? = null,
    val tags: List<AirableTag> = emptyList(),
    val invalid: Boolean,
)
