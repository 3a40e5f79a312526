package de.talnedex.musicnavigator.presentation.model

/**
 * Playback time snapshot: current position, total length and seek support.
 */
data class TrackTimeView(
        val current: Int,
        val total: Int,
        val seekSupported: Boolean
)
