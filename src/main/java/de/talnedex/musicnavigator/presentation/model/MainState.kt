/*
 * The top-level sections the main screen can switch between.
 */
package de.talnedex.musicnavigator.presentation.model

enum class MainState {
    SOURCES,
    BROWSE,
    FAVORITES,
    PLAYLISTS,
    SEARCH,
    SETTINGS
}
