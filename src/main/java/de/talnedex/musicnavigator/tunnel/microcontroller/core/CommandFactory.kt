/*
 * Picks the reply object for an incoming packet from its command id; the class is open, so a
 * subclass can map more ids.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoReply

import javax.inject.Inject

open class CommandFactory @Inject constructor() {
    open fun constructReply(
        from: Int,
        commandId: Int,
        commandType: PacketType
    ): CommandReply {
        return when(commandId) {
            // Id 0 yields a PacketReply keyed by packet type, and unknown ids fall back to a
            // generic CommandReply.
            0 -> PacketReply(commandType)
            CommandId.URL_INFO -> UrlInfoReply(from)
            CommandId.DISPLAY_INFO -> DisplayInfoReply(from)
            else -> CommandReply(from, commandId)
        }
    }
}
