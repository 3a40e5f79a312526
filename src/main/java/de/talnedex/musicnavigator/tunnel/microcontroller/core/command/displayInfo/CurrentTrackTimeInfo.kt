/*
 * Turns a 2- or 3-byte big-endian track time payload into a status and a time value. The 3-byte
 * form keeps the time in its low 22 bits and reads the status at bit position 22. A 2-byte payload
 * is always taken as a playing time.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits2

import java.io.ByteArrayInputStream

data class CurrentTrackTimeInfo(val timeInfo: TimeInfo, val time: Int) {
    companion object {
        private val TIME_INFO = 0b10110

        fun parse(data: ByteArray) =
                ByteArrayInputStream(data).let {
                    when (data.size) {
                        // Two bytes are read high byte first: 0x01 0x2C gives a time of 300.
                        2 -> CurrentTrackTimeInfo(TimeInfo.TRACK_PLAYING, it.read().shl(8) or it.read())
                        3 -> {
                            // Example: bytes 0x40 0x00 0x3C give timeContent 0x40003C. The
                            // 0x3FFFFF mask keeps a time of 0x3C, which is 60.
                            val timeContent = it.read().shl(16) or it.read().shl(8) or it.read()
                            when {
                                // all 24 bits set marks an invalid time
                                (0xFFFFFF xor timeContent) == 0 -> CurrentTrackTimeInfo(TimeInfo.INVALID_VALUE, 0)
                                else -> CurrentTrackTimeInfo(timeContent.bits2(TIME_INFO).let { TimeInfo.valueOf(it) },
                                        0x3FFFFF and timeContent)
                            }
                        }
                        else -> throw IllegalArgumentException("CurrentTrackTimeInfo should have at least 2 and at most 3 bytes")
                    }
                }
    }
}
