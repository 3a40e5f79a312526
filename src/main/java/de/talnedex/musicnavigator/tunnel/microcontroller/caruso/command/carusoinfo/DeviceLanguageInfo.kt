/*
 * Reads the device language from the first reply byte, giving 0 to 255, or -1 for empty data, and
 * builds setter requests.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import java.io.ByteArrayInputStream

object DeviceLanguageInfo {
    fun parse(data: ByteArray): Int {
        val stream = ByteArrayInputStream(data)
        return stream.read()
    }

    fun formRequest(sourceId: Int, value: Int): CarusoInfoRequest = DeviceLanguageRequest(sourceId, value)
}
