/*
 * Playback statuses: stop and play, seek, slow-motion and step modes, open, close and reading,
 * then error. UNDEFINED and NONE are separate values.
 */
package de.talnedex.musicnavigator.presentation.model

enum class PlaybackStatusView {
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
