/*
 * Reads a string reply up to its separator, either as plain text or as bytes that UrlEncrypter
 * decrypts.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.UrlEncrypter
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator

import java.io.ByteArrayInputStream

object StringInfo {
    fun parse(data: ByteArray): String {
        return ByteArrayInputStream(data).readUntilSeparator()
    }
    fun parseAndDecrypt(data: ByteArray): String {
        // Decryption needs the raw bytes, so the array variant is read rather than a decoded
        // string.
        val clearText = ByteArrayInputStream(data).readArrayUtilSeparator()
        return UrlEncrypter().decrypt(clearText)
    }
}
