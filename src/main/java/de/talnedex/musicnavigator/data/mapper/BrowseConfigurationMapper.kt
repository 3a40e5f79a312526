/*
 * Converts browse configuration between its stored entity and the domain model in both directions.
 * Enum fields cross over by constant name through valueOf, so the entity and domain enums must
 * keep matching names.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseConfigurationEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity
import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.BrowseMode

object BrowseConfigurationMapper {
    fun mapFromEntity(type: BrowseConfigurationEntity): BrowseConfiguration {
        // valueOf throws IllegalArgumentException when a name exists on only one side, for example
        // a grid size present in the entity enum but missing from BrowseGridSize.
        return BrowseConfiguration(
            mode = BrowseMode.valueOf(type.mode.name),
            fullScreen = type.fullScreen,
            gridSize = BrowseGridSize.valueOf(type.gridSize.name),
        )
    }

    fun mapToEntity(type: BrowseConfiguration): BrowseConfigurationEntity {
        return BrowseConfigurationEntity(
            mode = BrowseModeEntity.valueOf(type.mode.name),
            fullScreen = type.fullScreen,
            gridSize = BrowseGridSizeEntity.valueOf(type.gridSize.name),
        )
    }
}
