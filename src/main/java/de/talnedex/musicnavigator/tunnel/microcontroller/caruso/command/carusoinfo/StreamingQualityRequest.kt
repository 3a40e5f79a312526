/*
 * Encodes a quality change as the STREAM_QUALITY id byte followed by the level byte; for example,
 * MEDIUM appends 1.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

class StreamingQualityRequest(sourceId: Int, private val value: StreamingQuality): CarusoInfoRequest(sourceId,
        InfoId.STREAM_QUALITY
) {

    override fun generate(): ByteArray {
        var result = super.generate()
        result += (value.value and 0xFF).toByte()
        return result
    }
}
