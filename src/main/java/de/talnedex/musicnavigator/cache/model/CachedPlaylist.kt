/*
 * Immutable playlist record; id and size default to 0 when a caller omits them.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedPlaylist(
    val id: Long = 0,
    val name: String,
    val size: Int = 0,
    val albumArtUrl: String,
)
