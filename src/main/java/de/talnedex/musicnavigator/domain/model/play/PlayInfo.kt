package de.talnedex.musicnavigator.domain.model.play

import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.SourceIcon

/**
 * Information about the current play source and its play queue capabilities.
 */
data class PlayInfo(
    val title: String,
    val mediaType: MediaType,
    /**
     * True if the device supports a play queue.
     */
    val playQueueSupported: Boolean,
    val isStream: Boolean,
    /**
     * Use the queue for track metadata; defaults to playQueueSupported.
     */
    val metadataFromQueue: Boolean = playQueueSupported,
    val programQueue: Boolean = false,
    val reorderSupported: Boolean = false,
    val customIcon: SourceIcon? = null,
)
