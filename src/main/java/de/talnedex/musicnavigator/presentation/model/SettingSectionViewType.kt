/*
 * Section groups of the settings screen, with OTHER as the last group.
 */
package de.talnedex.musicnavigator.presentation.model

enum class SettingSectionViewType {
    APP,
    DEVICE,
    SOURCE,
    AMPLIFIER,
    OTHER
}
