/*
 * Converts a tunnel AlbumArtistInfo into an AlbumArtistEntity, carrying its sourceId and name over
 * unchanged.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.AlbumArtistEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AlbumArtistInfo

object AlbumArtistEntityMapper {

    fun mapFromTunnel(t: AlbumArtistInfo): AlbumArtistEntity {
        return AlbumArtistEntity(t.sourceId, t.name)
    }

}
