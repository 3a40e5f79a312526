/*
 * Browse list load states, which separate a finished window from full completion.
 */
package de.talnedex.musicnavigator.presentation.model

enum class BrowseLoadStateView {
    READY,
    LOADING,
    WINDOW_COMPLETED,
    COMPLETED
}
