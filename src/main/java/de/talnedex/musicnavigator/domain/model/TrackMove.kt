package de.talnedex.musicnavigator.domain.model

/** Move a track between positions. */
data class TrackMove(
    val from: Int,
    val to: Int
)
