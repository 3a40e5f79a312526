/*
 * Immutable value snapshot of playback state that the presentation layer renders and compares.
 */
package de.talnedex.musicnavigator.presentation.model

data class PlayStateView(val busy: Boolean,
                         val status: PlaybackStatusView,
                         val repeat: RepeatStateView,
                         val shuffle: Boolean)
