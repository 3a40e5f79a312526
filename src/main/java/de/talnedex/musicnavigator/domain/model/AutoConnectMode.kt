package de.talnedex.musicnavigator.domain.model

/**
 * How the app finds its player on start; UNKNOWN until the settings are read.
 */
enum class AutoConnectMode {
    UNKNOWN,
    DISCOVERY,
    FAST
}
