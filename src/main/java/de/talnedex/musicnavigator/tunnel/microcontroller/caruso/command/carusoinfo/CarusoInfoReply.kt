/*
 * Decodes a command 45 reply: its first byte picks an InfoId, and the remaining bytes stay raw for
 * a per-id parser.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply

import java.io.ByteArrayInputStream

class CarusoInfoReply(source: Int): CommandReply(source, 45) {

    lateinit var infoData: ByteArray
    var infoId: InfoId? = null

    override fun parse(data: ByteArray) {
        super.parse(data)
        // On empty data infoId stays null and reading infoData throws.
        if(data.isEmpty()) return

        val stream = ByteArrayInputStream(data)
        infoId = InfoId.valueOf(stream.read())
        infoData = stream.readBytes()
    }

    override fun toString(): String = "${javaClass.simpleName}(infoId=${infoId})"
}
