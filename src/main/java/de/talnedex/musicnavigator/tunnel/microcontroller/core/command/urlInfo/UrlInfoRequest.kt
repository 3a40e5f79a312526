/*
 * Base for URL-info requests whose body is just the infoId byte. sourceId is shifted right by
 * eight bits, so 0x1234 becomes 0x12.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

abstract class UrlInfoRequest(sourceId: Int, private val infoId: InfoId) : CommandRequest(sourceId shr 8, 58) {

    override fun generate(): ByteArray = uByteArrayOf(infoId.value)
}
