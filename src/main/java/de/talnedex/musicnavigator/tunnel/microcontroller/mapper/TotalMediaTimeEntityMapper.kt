/*
 * Builds a TotalMediaTimeEntity from a display info reply, taking the device's full address from
 * the reply and the time value from the media time info, unchanged.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.TotalMediaTimeEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TotalMediaTimeInfo

internal object TotalMediaTimeEntityMapper {
    fun mapFromTunnel(
        reply: DisplayInfoReply,
        t: TotalMediaTimeInfo
    ): TotalMediaTimeEntity {
        return TotalMediaTimeEntity(reply.fullAddress, t.time)
    }
}
