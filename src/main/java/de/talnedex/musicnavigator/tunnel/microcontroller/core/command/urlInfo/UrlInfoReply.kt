/*
 * Decodes a URL-info reply body: the first byte selects the InfoId and all remaining bytes become
 * infoData, which UrlInfoHandler parses further.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import java.io.ByteArrayInputStream

class UrlInfoReply(from: Int) : CommandReply(from, 58) {

    var infoId: InfoId? = null
    var infoData: ByteArray? = null

    override fun parse(data: ByteArray) {
        ByteArrayInputStream(data).apply {
            // For the bytes 03 AA BB, infoId comes from 3 and infoData is AA BB. With a single
            // byte, infoData is empty.
            infoId = InfoId.valueOf(read())
            infoData = readBytes()
        }
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}(infoId=$infoId, infoData=${infoData?.toHexString()})"
    }
}
