/*
 * Holds the player's busy flag, playback status and repeat mode as one immutable value.
 */
package de.talnedex.musicnavigator.domain.model.play

import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.PlaybackStatus

data class PlayState(
    val busy: Boolean,
    val status: PlaybackStatus,
    val repeat: MediaRepeat,
)
