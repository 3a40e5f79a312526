/*
 * Builds a CurrentTrackEntity keyed by the display reply's fullAddress, not by any id inside the
 * track info, and paired with the current track value.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.CurrentTrackInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply

object CurrentTrackEntityMapper {

    fun mapFromTunnel(reply: DisplayInfoReply, t: CurrentTrackInfo): CurrentTrackEntity {
        return CurrentTrackEntity(reply.fullAddress, t.currentTrack)
    }

}
