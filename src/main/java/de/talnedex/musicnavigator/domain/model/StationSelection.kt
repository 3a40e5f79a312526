/*
 * Holds mode, preset and station; plain class, so equals compares identity.
 */
package de.talnedex.musicnavigator.domain.model

class StationSelection(
    val mode: StationSelectionMode,
    val preset: Int,
    val station: Int
)
