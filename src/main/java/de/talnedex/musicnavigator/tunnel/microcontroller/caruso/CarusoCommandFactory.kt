/*
 * Maps an incoming command id to a reply object: id 45 becomes a CarusoInfoReply built from the
 * sender id, and every other id falls back to the base CommandFactory.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso

import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.CarusoInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.PacketType
import javax.inject.Inject

class CarusoCommandFactory @Inject constructor(
): CommandFactory() {
    override fun constructReply(from: Int, commandId: Int, commandType: PacketType): CommandReply {
        return when (commandId) {
            45 ->
                CarusoInfoReply(from)
            else -> {
                // Every other id gets whatever reply the base factory builds, and commandType is
                // only used on this path.
                super.constructReply(from, commandId, commandType)
            }
        }
    }
}
