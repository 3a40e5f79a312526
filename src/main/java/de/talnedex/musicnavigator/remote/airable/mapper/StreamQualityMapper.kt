/*
 * Formats a StreamInfo's codec, bitrate, sample rate and bit depth as display strings, or returns
 * null when there is no codec name.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.StreamQualityEntity
import java.text.DecimalFormat

internal object StreamQualityMapper {
    fun mapToQuality(streamInfo: AirableToRowMapper.StreamInfo): StreamQualityEntity? {
        val codecName = streamInfo.codecName ?: return null
        val decimalFormat = DecimalFormat("###.#")

        // Only the codec's first word is kept, 44100 becomes "44.1kHz" and 48000 becomes "48kHz",
        // and each null part stays null.
        return StreamQualityEntity(
            codecName.substringBefore(' '),
            streamInfo.streamBitrate?.let { "${it}kb/s" },
            streamInfo.sampleRate?.let { "${decimalFormat.format(it / 1000f)}kHz" },
            streamInfo.bitDepth?.let { "${it}bits" }
        )

    }
}
