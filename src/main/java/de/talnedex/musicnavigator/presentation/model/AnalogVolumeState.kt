/*
 * Seven volume change states, from fast decrease through IDLE to fast increase.
 */
package de.talnedex.musicnavigator.presentation.model

enum class AnalogVolumeState {
    DEC_FAST,
    DEC_MEDIUM,
    DEC_SLOW,
    IDLE,
    INC_SLOW,
    INC_MEDIUM,
    INC_FAST
}
