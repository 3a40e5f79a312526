/*
 * Immutable value record: id, title, url, info and tags must always be supplied, while every other
 * property defaults to null, or to false for hasAction.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedAirableList(
    val id: String,
    val title: String,
    val url: String,
    val detail: String? = null,
    val albumArtUrls: String? = null,
    val size: Int? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val paginationUrl: String? = null,
    val pages: String? = null,
    val hasAction: Boolean = false,
    val info: String,
    val tags: String
)
