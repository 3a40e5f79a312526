/*
 * Decodes a track-time payload into TotalTrackTimeInfo from its first two bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import java.io.ByteArrayInputStream

data class TotalTrackTimeInfo(val time: Int) {
    companion object {
        fun parse(data: ByteArray): TotalTrackTimeInfo {
            if (data.size < 2) throw IllegalArgumentException("TotalTrackTime should have at least 2 bytes")

            val buffer = ByteArrayInputStream(data)
            // The bytes are big-endian, so 0x01 0x2C gives 300; any bytes after the second are
            // ignored.
            return TotalTrackTimeInfo((buffer.read() shl 8) or buffer.read())
        }
    }
}
