/*
 * Turns Cling content-directory objects (containers, music tracks and other items) into
 * BrowseRowEntity rows for a browse list, keeping the index the caller passes in. For a track,
 * getTrackStream takes the first resource through chooseStream and getMimeType classifies its
 * content format. The resulting StreamInfo then supplies the URL, quality, duration, disabled flag
 * and the formInfo detail rows. The object holds no state, so its functions can be called in any
 * order.
 */
package de.talnedex.musicnavigator.upnp.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

import org.fourthline.cling.support.model.DIDLObject.Property.UPNP
import org.fourthline.cling.support.model.Res
import org.fourthline.cling.support.model.container.Container
import org.fourthline.cling.support.model.item.Item
import org.fourthline.cling.support.model.item.MusicTrack

import timber.log.Timber

object BrowseRowEntityMapper {

    fun mapFromContainer(container: Container, index: Int): BrowseRowEntity {
        // Only an exact match on the musicAlbum class string becomes ALBUM; every other container
        // class string maps to CONTAINER.
        val type = when (container.clazz.value) {
            "object.container.album.musicAlbum" -> BrowseRowEntityType.ALBUM
            else -> BrowseRowEntityType.CONTAINER
        }
        // One album art URI fills the large, medium and small slots alike, and is null when the
        // container has no such property.
        val albumArtUri = container.getFirstPropertyValue(UPNP.ALBUM_ART_URI::class.java)?.toString()

        Timber.v(
            "mapFromContainer: id = ${container.id}, name = [${container.title}], type = $type, albumArt = $albumArtUri"
        )
        return BrowseRowEntity(
            path = container.id,
            index = index,
            type = type,
            name = container.title,
            albumArtUrlLarge = albumArtUri,
            albumArtUrlMedium = albumArtUri,
            albumArtUrlSmall = albumArtUri
        )
    }

    fun mapFromTrack(item: MusicTrack, index: Int): BrowseRowEntity {
        val type = BrowseRowEntityType.TRACK

        val albumArtUri = item.getFirstPropertyValue(UPNP.ALBUM_ART_URI::class.java)?.toString()
        val stream = getTrackStream(item)
        // Null when there is no resource, no duration attribute, or text that fails to parse;
        // otherwise whole seconds.
        val duration = stream.stream?.duration?.let { parseDuration(it) }

        // Arguments are positional in constructor order. The artist falls back to the creator when
        // no artist element exists, and a row whose format is not recognized is still built but
        // disabled.
        return BrowseRowEntity(
            item.id,
            index,
            type,
            item.title,
            stream.url,
            stream.type,
            stream.streamQuality,
            null,
            duration,
            item.firstArtist?.name ?: item.creator,
            item.album,
            albumArtUri,
            albumArtUri,
            albumArtUri,
            disabled = (stream.type == MimeTypeEntity.UNKNOWN),
            hasContextMenu = true,
            info = formInfo(item, stream)
        )
    }

    /**
     * Fallback for items that are not music tracks: only path, index and name are filled, the type
     * is UNKNOWN and the row is disabled.
     */
    fun mapFromItem(item: Item, index: Int): BrowseRowEntity {
        return BrowseRowEntity(
            path = item.id,
            index = index,
            type = BrowseRowEntityType.UNKNOWN,
            name = item.title,
            disabled = true
        )
    }

    /**
     * Detail rows come in a fixed display order, with SPACE entries as separators, and every
     * stream-derived value is null when the track has no resource. Duration keeps the text before
     * the last dot, so "0:03:25.000" shows as "0:03:25".
     */
    private fun formInfo(entity: MusicTrack, stream: StreamInfo?): List<RowInfoEntity> = listOf(
        RowInfoEntity(TITLE, entity.title),
        RowInfoEntity(ALBUM_ARTIST, entity.creator), // Album Artist
        RowInfoEntity(PERFORMER, entity.firstArtist?.name), // performer
        RowInfoEntity(ALBUM, entity.album),
        RowInfoEntity(SPACE),
        RowInfoEntity(GENRE, entity.firstGenre),
        RowInfoEntity(RELEASE_DATE, entity.date),
        RowInfoEntity(SPACE),
        RowInfoEntity(DURATION, stream?.stream?.duration?.substringBeforeLast(".")),
        RowInfoEntity(STREAM_TYPE, stream?.type?.name),
        RowInfoEntity(SAMPLE_FREQ, stream?.stream?.sampleFrequency?.toSampleFreqString()),
        RowInfoEntity(BITS_PER_SAMPLE, stream?.stream?.bitsPerSample?.toString()),
        RowInfoEntity(AUDIO_CHANNELS, stream?.stream?.nrAudioChannels?.toString()),
        RowInfoEntity(SIZE, stream?.stream?.size?.toSizeString())
    )

    /**
     * Converts bytes to mebibytes with two decimals in the default locale, e.g. 5,242,880 gives
     * "5.00 MB".
     */
    private fun Long.toSizeString(): String = "${String.format("%.2f", this / 1_048_576f)} MB"

    /**
     * For example, 44100 gives "44100 Hz".
     */
    private fun Long.toSampleFreqString(): String = "${String.format("%d", this)} Hz"

    private fun getTrackStream(item: MusicTrack): StreamInfo {
        val streams = item.resources
        val stream = chooseStream(streams)
        Timber.v("UpnpStreams: track = ${item.title}, stream = ${stream.stream?.toLogString()}")
        return stream
    }

    private fun getMimeType(contentFormat: String): MimeTypeEntity {
        return when {
            // Substring matches are tried top to bottom, so the first pattern found in the content
            // format wins; the M4B check is case-sensitive.
            contentFormat.contains("audio/(mpeg|mp3|x-mp3)".toRegex()) -> MimeTypeEntity.MP3
            contentFormat.contains("audio/(wav|x-wav)".toRegex()) -> MimeTypeEntity.WAV
            contentFormat.contains("audio/x-ms-wma") -> MimeTypeEntity.WMA
            contentFormat.contains("audio/mp4") -> MimeTypeEntity.MP4
            contentFormat.contains("audio/x-m4a") -> MimeTypeEntity.M4A
            contentFormat.contains("M4B") -> MimeTypeEntity.M4B
            contentFormat.contains("application/ogg") -> MimeTypeEntity.OGG
            contentFormat.contains("audio/(aiff|x-aiff)".toRegex()) -> MimeTypeEntity.AIFF
            contentFormat.contains("audio/(x-flac|flac)".toRegex()) -> MimeTypeEntity.FLAC
            contentFormat.contains("audio/(dsd|x-dsd)".toRegex()) -> MimeTypeEntity.DSD
            contentFormat.contains("audio/(dsf|x-dsf)".toRegex()) -> MimeTypeEntity.DSF
            contentFormat.contains("audio/(dff|x-dff)".toRegex()) -> MimeTypeEntity.DFF
            else -> {
                Timber.d("getMimeType: unknown MimeType = $contentFormat")
                // UNKNOWN later marks the track row as disabled.
                return MimeTypeEntity.UNKNOWN
            }
        }
    }

    private fun chooseStream(streams: List<Res>): StreamInfo {
        // Only the first resource is used, and an empty list yields UNKNOWN with no resource,
        // hence no URL.
        val stream = streams.firstOrNull()
        return if (stream != null) {
            StreamInfo(getMimeType(stream.protocolInfo.contentFormat), stream)
        } else {
            StreamInfo(MimeTypeEntity.UNKNOWN, null)
        }
    }

    /**
     * Drops the fractional part, then parses H:MM:SS as a UTC time so the epoch milliseconds equal
     * the elapsed time, e.g. "0:03:25.500" → 205000 ms → 205 seconds. Text that cannot be parsed
     * returns null.
     */
    private fun parseDuration(durationString: String): Long? {
        val durationSeconds = durationString.substringBefore(".")
        val df = SimpleDateFormat("HH:mm:ss")
        // UTC keeps the device's time zone offset from shifting the parsed value.
        df.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            (df.parse(durationSeconds)?.time ?: 0L) / 1000
        } catch (e: ParseException) {
            Timber.d("parseDuration: can't parse duration: $durationString, seconds = $durationSeconds")
            null
        }
    }

    /**
     * Pairs the chosen resource with its classified format; url and streamQuality are null
     * whenever stream is null.
     */
    private data class StreamInfo(
        val type: MimeTypeEntity,
        val stream: Res?
    ) {
        val url: String? = stream?.value
        val streamQuality: String? = stream?.let { type.name }
    }
}

/**
 * One-line description of a resource, used by the verbose stream log.
 */
fun Res.toLogString(): String {
    return "Res(" +
            "bitrate=$bitrate, " +
            "bps=$bitsPerSample, " +
            "contentFormat=${protocolInfo?.contentFormat}, " +
            "duration=$duration, " +
            "size=$size, " +
            "link=$value)"
}
