/*
 * Decodes a big-endian track number from one to five bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

data class CurrentTrackInfo(val currentTrack: Int) {
    companion object {
        fun parse(data: ByteArray): CurrentTrackInfo {
            val stream = data.inputStream()

            // The length picks the width. One byte is used as is and two bytes form a 16-bit
            // value. Three to five bytes use only the first three, so 01 02 03 04 gives 0x010203 =
            // 66051. Empty input or more than five bytes throws IllegalArgumentException.
            return when (data.size) {
                1 -> CurrentTrackInfo(stream.read())
                2,
                -> CurrentTrackInfo((stream.read() shl 8) or stream.read())
                3,
                4,
                5,
                -> CurrentTrackInfo(
                    (stream.read() shl 16) or (stream.read() shl 8) or stream.read()
                )

                else -> throw IllegalArgumentException("CurrentTrack can't have more then 5 bytes")
            }

        }
    }
}
