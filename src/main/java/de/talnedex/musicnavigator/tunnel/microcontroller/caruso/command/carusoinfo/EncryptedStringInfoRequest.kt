/*
 * Sends a string setting as the InfoId byte, then the data string encrypted by UrlEncrypter, then
 * a terminating zero byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.UrlEncrypter

class EncryptedStringInfoRequest(sourceId: Int, infoId: InfoId, val data: String): CarusoInfoRequest(sourceId, infoId) {

    override fun generate(): ByteArray {
        // A fresh UrlEncrypter encrypts data on every generate call.
        val clearText = UrlEncrypter().encryptUrl(data)
        var result = super.generate()
        result += clearText + 0.toByte()
        return result
    }
}
