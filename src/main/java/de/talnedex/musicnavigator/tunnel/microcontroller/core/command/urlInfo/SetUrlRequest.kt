/*
 * Appends to the base frame the index's low byte and the URL as UTF-8 with a terminating 0 byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

class SetUrlRequest(sourceId: Int, private val index: Int, private val url: String): UrlInfoRequest(sourceId, InfoId.SET_URL) {
    override fun generate(): ByteArray {
        return super.generate()!! + (index and 0xFF).toByte() + url.toByteArray(Charsets.UTF_8) + 0.toByte()
    }
}
