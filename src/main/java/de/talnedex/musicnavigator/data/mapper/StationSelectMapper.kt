/*
 * Converts a stored station selection into the domain form by matching the mode by constant name,
 * so a name missing from StationSelectionMode makes valueOf throw.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.domain.model.StationSelection
import de.talnedex.musicnavigator.domain.model.StationSelectionMode

object StationSelectMapper {
    fun mapFromEntity(selection: StationSelectionEntity): StationSelection {
        return StationSelection(
            StationSelectionMode.valueOf(selection.selectionMode.name),
            selection.preset,
            selection.station
        )
    }
}
