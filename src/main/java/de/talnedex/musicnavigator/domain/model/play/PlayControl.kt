package de.talnedex.musicnavigator.domain.model.play

/**
 * What type of control was used.
 */
enum class PlayControl {
    PREV,
    NEXT,
    PLAY,
    REPEAT,
    SHUFFLE,
    FAVORITE,
    EJECT,
    STOP,
    /**
     * Renaming a constant changes the string from name() and valueOf().
     */
    SEEK15FORVARD,
    SEEK15BACK,
}
