/*
 * Builds a TotalTrackTimeEntity from a display info reply, taking the device's full address from
 * the reply and the time value from the track time info, unchanged.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.TotalTrackTimeEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TotalTrackTimeInfo

internal object TotalTrackTimeEntityMapper {
    fun mapFromTunnel(
        reply: DisplayInfoReply,
        t: TotalTrackTimeInfo
    ): TotalTrackTimeEntity {
        return TotalTrackTimeEntity(reply.fullAddress, t.time)
    }
}
