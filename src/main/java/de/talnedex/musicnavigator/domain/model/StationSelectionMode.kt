/*
 * How a station is chosen: from stations, from presets, or manually.
 */
package de.talnedex.musicnavigator.domain.model

enum class StationSelectionMode {
    STATION,
    PRESET,
    MANUAL
}
