/*
 * Holds current and total track time, and whether seeking is supported.
 */
package de.talnedex.musicnavigator.domain.model.play

data class TrackTime(
    val current: Int,
    val total: Int,
    val seekSupported: Boolean,
)
