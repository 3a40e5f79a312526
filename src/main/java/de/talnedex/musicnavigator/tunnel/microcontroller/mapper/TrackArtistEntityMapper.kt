/*
 * Builds a TrackArtistEntity straight from the artist info's source id and name, with no
 * conversion or checks.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.TrackArtistEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TrackArtistInfo

internal object TrackArtistEntityMapper {
    fun mapFromTunnel(t: TrackArtistInfo): TrackArtistEntity {
        return TrackArtistEntity(t.sourceId, t.name)
    }
}
