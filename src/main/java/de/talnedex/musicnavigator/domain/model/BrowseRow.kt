package de.talnedex.musicnavigator.domain.model

/** One row of a browse list. */
data class BrowseRow(
    val path: String,
    val index: Int,
    val type: BrowseRowType,
    val name: String,
    val link: String?,
    val contentFormat: MimeType?,
    val streamInfo: String?,
    val streamQuality: StreamQuality?,
    val duration: Long?,
    val detail1: String?,
    val detail2: String?,
    val albumArtUrlSmall: String?,
    val albumArtUrlMedium: String?,
    val albumArtUrlLarge: String?,
    val albumArtUrlExtra: List<String> = emptyList(),
    val hasContextMenu: Boolean,
    val disabled: Boolean,
    val info: List<RowInfo>?,
    val tags: List<AirableTag> = emptyList(),
    val singleViewBrowse: Boolean = false,
)
