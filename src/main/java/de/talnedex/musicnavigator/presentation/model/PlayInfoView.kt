/*
 * Immutable snapshot of what is playing and which queue features the player offers, for the
 * presentation layer.
 */
package de.talnedex.musicnavigator.presentation.model

data class PlayInfoView(
    val title: String,
    val mediaType: MediaTypeView,
    val playQueueSupported: Boolean,
    val isStream: Boolean,
    val metadataFromQueue: Boolean,
    val programQueue: Boolean,
    val reorderSupported: Boolean,
    val customIcon: SourceIconView?,
)
