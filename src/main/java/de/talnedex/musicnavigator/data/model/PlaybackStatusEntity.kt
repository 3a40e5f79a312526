/*
 * Eighteen playback and transport states; UNDEFINED and NONE are separate values.
 */
package de.talnedex.musicnavigator.data.model

enum class PlaybackStatusEntity {
    FULL_STOP,
    STOP,
    PLAY,
    PAUSE,
    NEXT,
    PREV,
    SEARCH_FWD,
    SEARCH_BACK,
    SLOMO_FWD,
    SLOMO_BACK,
    STEP_FWD,
    STEP_BACK,
    OPEN,
    CLOSE,
    READING,
    ERROR,
    UNDEFINED,
    NONE
}
