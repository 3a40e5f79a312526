/*
 * Builds a command 45 request whose payload starts with one InfoId byte, which subclasses extend;
 * sourceId is passed on shifted right by eight bits.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

open class CarusoInfoRequest(sourceId: Int, private val infoId: InfoId): CommandRequest(sourceId shr 8, 45) {

    override fun generate(): ByteArray {
        return uByteArrayOf(infoId.value)
    }
}
