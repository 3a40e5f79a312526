/*
 * Builds a TrackNameEntity straight from the track name info's source id and name, with no
 * conversion or checks.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.TrackNameEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TrackNameInfo

internal object TrackNameEntityMapper {
    fun mapFromTunnel(t: TrackNameInfo): TrackNameEntity {
        return TrackNameEntity(t.sourceId, t.name)
    }
}
