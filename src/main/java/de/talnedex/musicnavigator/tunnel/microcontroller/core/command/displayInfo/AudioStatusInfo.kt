/*
 * Holds one 32-bit word of audio status and decodes bitrate, format, post-processing and sample
 * rate from it on every read, using the bit offsets kept in the companion. parse builds the word
 * big-endian from the first four bytes. Each getter passes the word and an offset to a bits
 * helper, and format and post-processing then go through their enum's valueOf.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits15
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits3
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits5
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits9

data class AudioStatusInfo(
    private var bitMap: Int
) {

    /**
     * The field as bits15 extracts it.
     */
    val bitrate: Int
        get() = bits15(bitMap, BITRATE)

    val audioFormat: AudioFormat
        get() = AudioFormat.valueOf(bits5(bitMap, AUDIO_FORMAT))

    val postProcess: PostProcess
        get() = PostProcess.valueOf(bits3(bitMap, POST_PROCESS))

    val sampleRate: Int
        get() = bits9(bitMap, SAMPLE_RATE)

    override fun toString(): String {
        return "${this.javaClass.simpleName}(" +
                "bitrate=$bitrate, " +
                "audioFormat=$audioFormat, " +
                "postProcess=$postProcess, " +
                "sampleRate=$sampleRate)"
    }

    /**
     * Equality and hash look only at the raw word, since all four decoded fields are computed from
     * it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioStatusInfo) return false

        if (bitMap != other.bitMap) return false

        return true
    }

    override fun hashCode(): Int {
        return bitMap
    }

    companion object {
        /**
         * Each offset is the previous offset plus the number in the previous helper's name (0+15,
         * 15+5, 20+3), and 23+9 reaches 32, so the fields follow one another with no gaps.
         */
        private const val BITRATE: Int = 0
        private const val AUDIO_FORMAT: Int = 15
        private const val POST_PROCESS = 20
        private const val SAMPLE_RATE = 23

        fun parse(data: ByteArray): AudioStatusInfo {
            // Fewer than four bytes throws IllegalArgumentException before anything is read.
            require(data.size >= 4) { "AudioStatus data should be not less then 4 bytes" }

            val stream = data.inputStream()

            // read() yields 0..255 here, so bytes do not sign-extend. Bytes 01 02 03 04 give
            // 0x01020304, a first byte of 0x80 or more makes the Int negative, and bytes after the
            // fourth are ignored.
            val bitMap =
                (stream.read() shl 24) or
                (stream.read() shl 16) or
                (stream.read() shl 8) or
                stream.read()

            return AudioStatusInfo(bitMap)
        }
    }
}
