/*
 * Reads the quality from the first reply byte and builds setter requests.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

import java.io.ByteArrayInputStream

object StreamingQualityInfo {
    fun parse(data: ByteArray): StreamingQuality {
        val stream = ByteArrayInputStream(data)
        // A missing or unknown byte falls back to HIGHEST rather than null.
        return StreamingQuality.valueOf(stream.read()) ?: StreamingQuality.HIGHEST
    }

    fun formRequest(sourceId: Int, value: StreamingQuality): CarusoInfoRequest = StreamingQualityRequest(sourceId, value)
}
