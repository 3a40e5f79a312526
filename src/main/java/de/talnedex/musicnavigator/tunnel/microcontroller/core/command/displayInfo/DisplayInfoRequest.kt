/*
 * Builds a command 63 request aimed at the high byte of sourceId. The payload is the high byte,
 * the low byte and the info id code: sourceId 0x1234 gives target 0x12 and bytes 0x12 0x34 id.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

abstract class DisplayInfoRequest(private val sourceId: Int, private val infoId: InfoId)
    : CommandRequest(sourceId.shr(8), 63) {
    override fun generate(): ByteArray? =
            uByteArrayOf(sourceId.shr(8), sourceId and 0xFF, infoId.value)
}
