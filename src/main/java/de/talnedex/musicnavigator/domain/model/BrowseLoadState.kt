package de.talnedex.musicnavigator.domain.model

/**
 * State of a chunk of browse rows.
 */
enum class BrowseLoadState {
    READY,
    LOADING,
    WINDOW_COMPLETED,
    COMPLETED
}
