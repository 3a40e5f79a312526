/*
 * Holds up to six volume levels, one per payload byte, in the order the constructor declares them.
 * Bytes that are missing leave their fields at 0.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import java.io.ByteArrayInputStream

class VolumeInfo(
    var level: Int = 0,
    var zeroLevel: Int = 0, // inaktive Lautstärke
    var maxLevel: Int = 0,  // Lautstärke-Limit
    var levelZ2: Int = 0,   // Zone 2 Anzeige
    var levelZ3: Int = 0,   // Zone 3 Anzeige
    var levelZ4: Int = 0    // Zone 4 Anzeige
) {

    override fun toString(): String = "${javaClass.simpleName}(level=$level, zeroLevel=$zeroLevel, maxLevel=$maxLevel," +
            " levelZ2=$levelZ2, levelZ3=$levelZ3, levelZ4=$levelZ4)"

    companion object {
        fun parse(data: ByteArray): VolumeInfo {
            // A payload of one byte or more is accepted, so only the bytes that are present get
            // assigned.
            if (data.isEmpty()) throw IllegalArgumentException("Volume data is empty!")

            val stream = ByteArrayInputStream(data)

            // These assignments must stay in declared order because each readOrDefault call
            // consumes the next byte of the shared stream.
            return VolumeInfo().apply {
                level = readOrDefault(stream)
                zeroLevel = readOrDefault(stream)
                maxLevel = readOrDefault(stream)

                levelZ2 = readOrDefault(stream)
                levelZ3 = readOrDefault(stream)
                levelZ4 = readOrDefault(stream)
            }
        }

        /**
         * The read call returns -1 past the end of the stream, so a two-byte payload sets maxLevel
         * and all three zone levels to defaultValue.
         */
        private fun readOrDefault(stream: ByteArrayInputStream, defaultValue: Int=0): Int {
            val value = stream.read()
            return if (value != -1) value else defaultValue
        }
    }
}
