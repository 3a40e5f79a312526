/*
 * Whether browse results are shown as a list or as a grid.
 */
package de.talnedex.musicnavigator.presentation.model

enum class BrowseModeView {
    LIST,
    GRID
}
