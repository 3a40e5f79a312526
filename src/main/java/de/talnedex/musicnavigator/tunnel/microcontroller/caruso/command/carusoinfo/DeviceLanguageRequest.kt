/*
 * Encodes a language change as the DEVICE_LANGUAGE id byte followed by the low eight bits of
 * value, so 0x1FF appends 0xFF.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

class DeviceLanguageRequest(sourceId: Int, private val value: Int): CarusoInfoRequest(sourceId,
        InfoId.DEVICE_LANGUAGE
) {

    override fun generate(): ByteArray {
        var result = super.generate()
        result += (value and 0xFF).toByte()
        return result
    }
}
