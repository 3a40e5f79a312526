/*
 * Decodes a five-byte tuner payload into a TuningFrequencyInfo. The first four bytes form one
 * big-endian word that holds the frequency digits and the range field. The fifth byte holds the
 * six flag bits.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bit
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits3
import de.talnedex.musicnavigator.tunnel.microcontroller.core.fromBCD

import java.io.ByteArrayInputStream

data class TuningFrequencyInfo(val above: Boolean, val middle: Boolean,
                               val below: Boolean, val atten: Boolean,
                               val wide: Boolean, val stereo: Boolean,
                               val frequency: Float, val range: Range) {

    companion object {
        /**
         * These are the bit indexes that the bit function tests in the flag byte.
         */
        private const val ABOVE = 2
        private const val MIDDLE = 3
        private const val BELOW = 4
        private const val ATTEN = 5
        private const val WIDE = 6
        private const val STEREO = 7

        @Suppress("PrivatePropertyName", "unused")
        private const val RANGE = 36

        fun parse(data: ByteArray): TuningFrequencyInfo {
            // Four bytes form rawInfo and the fifth is the flag byte; any bytes beyond the fifth
            // are ignored.
            if (data.size < 5)
                throw IllegalArgumentException("TurningFrequency data should be 5 bytes long")

            val stream = ByteArrayInputStream(data)
            val rawInfo = stream.read() shl 8*3 or (stream.read() shl 8*2) or (stream.read() shl 8) or stream.read()
            val rawFlags = stream.read()
            return TuningFrequencyInfo(
                frequency = (rawInfo ushr 3*4 and 0xFF_FF).fromBCD() + (rawInfo and 0xFF_F).fromBCD().toFloat() * .001f,
                range = Range.valueOf(rawInfo.bits3(28)),
                above = rawFlags bit ABOVE,
                middle = rawFlags bit MIDDLE,
                below = rawFlags bit BELOW,
                atten = rawFlags bit ATTEN,
                wide = rawFlags bit WIDE,
                stereo = rawFlags bit STEREO
            )
        }

    }
}
