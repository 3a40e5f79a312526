/*
 * Decodes a media-time payload into TotalMediaTimeInfo by reading its first three bytes as one
 * big-endian 24-bit number.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import java.io.ByteArrayInputStream

data class TotalMediaTimeInfo(val time: Int) {
    companion object {
        fun parse(data: ByteArray): TotalMediaTimeInfo {
            if (data.size < 3) throw IllegalArgumentException("TotalMediaTime should have at least 3 bytes")

            val stream = ByteArrayInputStream(data)
            // Bytes 0x01 0x02 0x03 give 0x010203 = 66051; any bytes after the third are ignored.
            val rawData = stream.read() shl 8*2 or (stream.read() shl 8) or stream.read()
            // all 24 bits set means the time is unknown
            return if (rawData xor 0xFF_FF_FF == 0) TotalMediaTimeInfo(-1)
            else TotalMediaTimeInfo(rawData)
        }
    }
}
