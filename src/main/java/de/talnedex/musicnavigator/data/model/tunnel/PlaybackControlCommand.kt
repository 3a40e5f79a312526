/*
 * Playback commands limited to skipping to the previous or next item.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class PlaybackControlCommand {
    PREV,
    NEXT
}
