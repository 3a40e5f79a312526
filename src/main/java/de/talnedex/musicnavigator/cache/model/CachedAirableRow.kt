/*
 * Immutable value record: id, index, name, url, info and tags are required, and the rest default
 * to null, or to false for hasContextMenu.
 */
package de.talnedex.musicnavigator.cache.model

/**
 * Because the optional properties have defaults, callers can use named arguments to set only the
 * stream or detail fields they have.
 */
data class CachedAirableRow(
    val id: String,
    val index: Int,
    val name: String,
    val url: String,
    val hasContextMenu: Boolean = false,
    val detail1: String? = null,
    val detail2: String? = null,
    val albumArtUrls: String? = null,
    val streamUrl: String? = null,
    val streamType: String? = null,
    val streamName: String? = null,
    val streamQuality: String? = null,
    val duration: Long? = null,
    val info: String,
    val tags: String
)
