package de.talnedex.musicnavigator.data.model.tunnel

/**
 * Track or total time, played or remaining, plus INVALID_VALUE.
 */
enum class TimeInfoEntity {
    TRACK_PLAYING,
    TRACK_REMAINING,
    TOTAL_PLAYING,
    TOTAL_REMAINING,
    INVALID_VALUE
}
