/*
 * Extends the base URL info frame with the index's low byte, followed by the bytes that
 * UrlEncrypter returns for the URL.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.UrlEncrypter

class SetCryptUrl(sourceId: Int, private val index: Int, private val url: String) : UrlInfoRequest(sourceId, InfoId.SET_CRYPT_URL) {
    override fun generate(): ByteArray {
        return super.generate()!! + (index and 0xFF).toByte() + UrlEncrypter().encryptUrl(url)
    }
}
