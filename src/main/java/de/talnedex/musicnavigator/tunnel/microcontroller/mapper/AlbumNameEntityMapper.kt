/*
 * Converts a tunnel AlbumNameInfo into an AlbumNameEntity by copying its sourceId and name.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.AlbumNameEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AlbumNameInfo

object AlbumNameEntityMapper {

    fun mapFromTunnel(t: AlbumNameInfo): AlbumNameEntity {
        return AlbumNameEntity(t.sourceId, t.name)
    }

}
