/*
 * Copies browse settings between domain and view types both ways, carrying fullScreen unchanged
 * and translating the mode and grid size enums by constant name.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.BrowseMode
import de.talnedex.musicnavigator.presentation.model.BrowseConfigurationView
import de.talnedex.musicnavigator.presentation.model.BrowseGridSizeView
import de.talnedex.musicnavigator.presentation.model.BrowseModeView

object BrowseConfigurationMapper : Mapper<BrowseConfigurationView, BrowseConfiguration> {

    /**
     * Each enum is looked up by its name, so the domain and view enums must keep identical
     * constant names; a missing one makes valueOf throw IllegalArgumentException.
     */
    override fun mapToView(type: BrowseConfiguration) = BrowseConfigurationView(
        mode = BrowseModeView.valueOf(type.mode.name),
        fullScreen = type.fullScreen,
        gridSize = BrowseGridSizeView.valueOf(type.gridSize.name)
    )

    override fun mapFromView(type: BrowseConfigurationView) = BrowseConfiguration(
        mode = BrowseMode.valueOf(type.mode.name),
        fullScreen = type.fullScreen,
        gridSize = BrowseGridSize.valueOf(type.gridSize.name)
    )
}
