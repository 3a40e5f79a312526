/*
 * Five bottom tab choices; declaration order fixes each constant's ordinal.
 */
package de.talnedex.musicnavigator.presentation.model

enum class BottomTabs {
    SOURCES, FAVORITES, PLAYLISTS, SEARCH, SETTINGS
}
