/*
 * Bundles the busy flag, playback status and repeat mode as one playback snapshot.
 */
package de.talnedex.musicnavigator.data.model

data class PlayStateEntity(
    val busy: Boolean,
    val status: PlaybackStatusEntity,
    val repeat: MediaRepeatEntity
)
