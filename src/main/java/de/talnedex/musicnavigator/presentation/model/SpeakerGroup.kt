/*
 * The two speaker groups, A and B.
 */
package de.talnedex.musicnavigator.presentation.model

enum class SpeakerGroup {
    SP_A,
    SP_B
}
