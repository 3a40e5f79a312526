/*
 * Builds a CommandProcessor for an open connection, giving each one its own PacketProcessor on
 * that connection's streams while sharing one injected CommandFactory.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import de.talnedex.musicnavigator.tunnel.TunnelConnection
import java.io.IOException
import javax.inject.Inject

class CommandProcessorFactory @Inject constructor(
    private val commandFactory: CommandFactory
) {

    @Throws(IOException::class)
    fun create(connection: TunnelConnection): CommandProcessor {
        // Throws NullPointerException if either stream is null.
        val packetProcessor = PacketProcessor(connection.inputStream!!, connection.outputStream!!)
        return CommandProcessor(packetProcessor, commandFactory)
    }
}
