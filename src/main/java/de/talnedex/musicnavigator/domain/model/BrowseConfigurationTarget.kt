package de.talnedex.musicnavigator.domain.model

/**
 * Browse view the configuration is kept for.
 */
enum class BrowseConfigurationTarget {
    GLOBAL,
    PRESETS,
    PLAYLISTS
}
