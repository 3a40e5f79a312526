package de.talnedex.musicnavigator.presentation.model

/**
 * Presentation mode for the volume controls.
 */
enum class VolumeControlMode { DISABLED, NUMERAL, ANALOG }
