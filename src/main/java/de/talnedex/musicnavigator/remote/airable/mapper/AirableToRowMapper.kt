package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Stream
import java.util.TreeMap

interface AirableToRowMapper : AirableEntityMapper {

    data class StreamInfo(
        val type: MimeTypeEntity,
        val url: String,
        val streamQuality: String,
        val streamType: String?,
        val codecName: String?,
        val streamBitrate: Int?,
        val sampleRate: Int?,
        val bitDepth: Int?
    ) {
        /**
         * Falls back to the text after ", " in the title when the codec has no bitrate.
         * substringAfter returns the whole title if ", " is absent, and "High, 320" gives "320".
         */
        val bitrate = streamBitrate?.toString() ?: streamQuality.substringAfter(", ")
    }

    companion object {
        /**
         * Each weight multiplies the codec bitrate, so MP3 320 scores 256000 and AAC 320 scores
         * 288000.
         */
        private const val mp3Weight = 800
        private const val aacWeight = 900
        private const val wavWeight = 1000
        private const val flacWeight = 1000
        /**
         * Hi-res FLAC ignores the bitrate. Streams with "=<" score 4500 * 1002 = 4509000 and
         * streams with ">" score 4600 * 1004 = 4618400.
         */
        private const val flacHiResLessBitrate = 4500
        private const val flacHiResGreaterBitrate = 4600
    }

    /**
     * Choose a stream from the provided list of streams.
     * The most weighted stream will be selected.
     * Method to select among the streams:
     * 1. determine the bitrate of every stream
     * 2. multiply the bitrate of the stream by an audio format specific weight value
     * 3. select the stream with the highest product
     *
     * Example: the stream formats AAC 320 and MP3 320 exists
     * AAC will get selected, because its weight is higher than the weight of MP3
     * If streams FLAC 320 and WAV 500 are available, WAV will be selected
     *
     * @param streams collection of streams to choose from
     * @return the selected stream, or null if no stream could be weighted
     */
    fun chooseStream(streams: List<Stream>): Stream? {
        // Keyed by score in ascending order. Streams with equal scores share a key, and the later
        // one in the list replaces the earlier.
        val mapStreams = TreeMap<Int, Stream>()
        // Streams without a codec are never scored, and neither are MP3, AAC, WAV or FLAC streams
        // without a bitrate.
        streams.forEach { stream ->
            stream.codec?.let { codec ->
                when (codec.name.toUpperCase()) {
                    "MP3" -> codec.bitrate?.let { mapStreams.put(mp3Weight * it, stream) }
                    "AAC" -> codec.bitrate?.let { mapStreams.put(aacWeight * it, stream) }
                    "WAV" -> codec.bitrate?.let { mapStreams.put(wavWeight * it, stream) }
                    "FLAC" -> codec.bitrate?.let { mapStreams.put(flacWeight * it, stream) }
                    else -> {
                        // Other codecs score their raw bitrate, a weight of 1. A hi-res FLAC name
                        // with neither "=<" nor ">" is left out.
                        if (codec.name.toUpperCase().contains("FLAC HI-RES")) {
                            val string = codec.name.toUpperCase()
                            if (string.contains("=<")) {
                                mapStreams.put(flacHiResLessBitrate * 1002, stream)
                            } else if (string.contains(">")) {
                                mapStreams.put(flacHiResGreaterBitrate * 1004, stream)
                            }
                        } else codec.bitrate?.let { mapStreams.put(it, stream) }
                    }
                }
            }
        }
        println("SelectStream: ${mapStreams.entries.map { "(${it.key}, ${it.value})" }}")
        // The highest score wins. Returns null when no stream was scored, which includes an empty
        // list.
        return mapStreams.lastEntry()?.value
    }

    /**
     * Describes the stream picked by [chooseStream]; null if none was picked or it has no codec.
     */
    fun getStreamInfo(streams: List<Stream>?): StreamInfo? {
        if (streams == null) {
            return null
        }
        println("SelectStream: $streams")
        val stream = chooseStream(streams)
        println("SelectStream selected = $stream")
        // The title becomes streamQuality, which feeds the bitrate fallback in StreamInfo.
        return stream?.codec?.let { codec ->
            StreamInfo(
                type = MimeTypeEntity.getMimeType(codec.name),
                url = stream.url,
                streamQuality = stream.title,
                streamType = stream.type,
                codecName = codec.name,
                streamBitrate = codec.bitrate,
                sampleRate = codec.sampleRate,
                bitDepth = codec.bitDepth
            )
        }
    }

    /**
     * Map [Resource] to [AirableBrowseRowEntity]
     * @param index item index in the list
     */
    fun mapToRow(index: Int, minImageSize: Int,  parentResource: Resource? = null): AirableBrowseRowEntity
}
