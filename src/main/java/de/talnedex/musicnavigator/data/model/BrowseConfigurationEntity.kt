/*
 * Groups a browse view's mode, full-screen flag and grid size into one value with data-class
 * equality.
 */
package de.talnedex.musicnavigator.data.model

data class BrowseConfigurationEntity(
    val mode: BrowseModeEntity,
    val fullScreen: Boolean,
    val gridSize: BrowseGridSizeEntity
)
