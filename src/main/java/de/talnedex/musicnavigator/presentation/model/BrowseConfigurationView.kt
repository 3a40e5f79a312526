/*
 * Holds browse mode, full-screen flag and grid size as one value.
 */
package de.talnedex.musicnavigator.presentation.model

data class BrowseConfigurationView(
    val mode: BrowseModeView,
    val fullScreen: Boolean,
    val gridSize: BrowseGridSizeView,
)
