/*
 * Selection mode: by station, by preset, or manual.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class SelectionEntityMode {
    STATION,
    PRESET,
    MANUAL
}
