/*
 * The playback and navigation buttons the player controls offer.
 */
package de.talnedex.musicnavigator.presentation.model

enum class PlayControlView {
    PREV,
    NEXT,
    PLAY,
    REPEAT,
    SHUFFLE,
    FAVORITE,
    EJECT,
    STOP,
    SEEK15FORVARD,
    SEEK15BACK
}
