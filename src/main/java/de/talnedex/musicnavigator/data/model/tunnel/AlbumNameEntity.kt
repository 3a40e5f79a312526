/*
 * Immutable value pairing an album name with its integer source id.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class AlbumNameEntity(
    val sourceId: Int,
    val name: String,
)
