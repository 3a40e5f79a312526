/*
 * Holds one row of a browse listing as immutable data. Only path, index, type and name are
 * required; every other field is optional and defaults to null, an empty list or false.
 */
package de.talnedex.musicnavigator.data.model

/**
 * Being a data class, equality and copy cover every constructor field, so two rows differing only
 * in, say, disabled are unequal.
 */
data class BrowseRowEntity(
    val path: String,
    val index: Int,
    val type: BrowseRowEntityType,
    val name: String,
    val link: String? = null,
    val contentFormat: MimeTypeEntity? = null,
    val streamInfo: String? = null,
    val streamQuality: StreamQualityEntity? = null,
    val duration: Long? = null,
    val detail1: String? = null,
    val detail2: String? = null,
    val albumArtUrlSmall: String? = null,
    val albumArtUrlMedium: String? = null,
    val albumArtUrlLarge: String? = null,
    val albumArtUrlExtra: List<String> = emptyList(),
    val hasContextMenu: Boolean = false,
    val disabled: Boolean = false,
    val info: List<RowInfoEntity>? = null,
    val tags: List<AirableTagEntity> = emptyList(),
    val singleViewBrowse: Boolean = false
)
