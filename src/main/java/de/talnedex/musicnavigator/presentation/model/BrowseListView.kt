/*
 * Describes one browse list entry with its path, title, size, optional detail and three album art
 * URLs. The context action and tags default to null and empty, so callers may omit them.
 */
package de.talnedex.musicnavigator.presentation.model

data class BrowseListView(
    val path: String,
    val title: String,
    val size: Int,
    val detail: String?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val contextActionView: ContextActionView? = null,
    val hasContextMenu: Boolean,
    val tags: List<AirableTagView> = emptyList(),
    val invalid: Boolean,
)
