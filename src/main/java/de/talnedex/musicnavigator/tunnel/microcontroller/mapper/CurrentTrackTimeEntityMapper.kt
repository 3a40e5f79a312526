/*
 * Builds a CurrentTrackTimeEntity keyed by the reply's fullAddress. The tunnel timeInfo is matched
 * to TimeInfoEntity by constant name, so both enums need constants with the same names.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TimeInfoEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.CurrentTrackTimeInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply

object CurrentTrackTimeEntityMapper {

    fun mapFromTunnel(reply: DisplayInfoReply, t: CurrentTrackTimeInfo): CurrentTrackTimeEntity {
        return CurrentTrackTimeEntity(reply.fullAddress, TimeInfoEntity.valueOf(t.timeInfo.name), t.time)
    }

}
