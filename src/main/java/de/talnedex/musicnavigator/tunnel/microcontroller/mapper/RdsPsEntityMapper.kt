/*
 * Builds an RdsPsEntity keyed by the display reply's fullAddress, carrying the text from the
 * tunnel info unchanged.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.RdsPsInfo

object RdsPsEntityMapper {

    fun mapFromTunnel(reply: DisplayInfoReply, t: RdsPsInfo): RdsPsEntity {
        return RdsPsEntity(reply.fullAddress, t.text)
    }

}
