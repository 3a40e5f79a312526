/*
 * Groups a browse mode, a full-screen flag and a grid size.
 */
package de.talnedex.musicnavigator.domain.model

data class BrowseConfiguration(
    val mode: BrowseMode,
    val fullScreen: Boolean,
    val gridSize: BrowseGridSize,
)
