/*
 * Holds a playing item's title, media type, and play-queue and stream flags.
 */
package de.talnedex.musicnavigator.data.model

data class PlayInfoEntity(
    val title: String,
    val mediaType: MediaTypeEntity,
    val playQueueSupported: Boolean,
    val isStream: Boolean
)
