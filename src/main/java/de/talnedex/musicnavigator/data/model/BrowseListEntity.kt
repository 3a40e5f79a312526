/*
 * Describes one browse list: only path, title and size are required, while detail, three artwork
 * URLs, context data, row info, tags, update id and an invalid flag default to null, false or an
 * empty list.
 */
package de.talnedex.musicnavigator.data.model

data class BrowseListEntity(
    val path: String,
    val title: String,
    val size: Int,
    val detail: String? = null,
    val albumArtUrlSmall: String? = null,
    val albumArtUrlMedium: String? = null,
    val albumArtUrlLarge: String? = null,
    val contextAction: ContextActionEntity? = null,
    val hasContextMenu: Boolean = false,
    val info: List<RowInfoEntity>? = null,
    val tags: List<AirableTagEntity> = emptyList(),
    val updateId: Long? = null,
    val invalid: Boolean = false
)
