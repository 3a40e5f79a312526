/*
 * Immutable snapshot of the playing row with its play state, skip availability and queue length.
 */
package de.talnedex.musicnavigator.ui.notification

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.PlayStateView

data class PlaybackNotificationState(
    val row: BrowseRowView,
    val playState: PlayStateView,
    val hasSkips: Boolean,
    val queueSize: Int,
)
