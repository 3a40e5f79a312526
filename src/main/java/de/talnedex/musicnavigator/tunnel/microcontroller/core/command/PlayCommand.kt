/*
 * Builds the PLAY request payload. The default goto of -1 sends no payload; any other value sends
 * a 1 followed by goto as two big-endian bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

class PlayCommand(
    to: Int,
    private val goto: Int = -1,
) : CommandRequest(to, CommandId.PLAY) {

    override fun generate(): ByteArray? {
        // Example: goto 300 gives 1, 1, 44.
        return if (goto == -1) null
        else uByteArrayOf(1, goto shr 8 and 0xFF, goto and 0xFF)
    }
}
