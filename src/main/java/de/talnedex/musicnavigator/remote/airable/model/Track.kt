/*
 * Represents a remote track and turns it into an AirableBrowseRowEntity for display. mapToRow
 * first picks one stream through getStreamInfo and settles which album applies. It then builds the
 * actions, stream name, info rows and tags through the private helpers, all of which read that
 * same stream. Service type steers two choices: on qobuz an Album parent replaces the track's own
 * album, and the quality tag depends on whether the service is qobuz or tidal.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper
import de.talnedex.musicnavigator.remote.airable.mapper.StreamQualityMapper

data class Track (override val id: Id,
             val title: String,
             val url: String,
             val actions: List<Action>?,
             val images: List<Image>?,
             val streams: List<Stream>?,
             val artist: Artist?,
             val album: Album?,
             val description: String?,
             val duration: Int,
             val isHiRes: Boolean,
             val isExplicit: Boolean
                 ): Resource,
    AirableToRowMapper
{
    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?): AirableBrowseRowEntity
    {
        // The stream is chosen once and shared by every stream-dependent field below; a null
        // result leaves those fields null.
        val stream = getStreamInfo(streams)
        // For qobuz tracks listed under an album, the parent album replaces the track's own album
        // for the second detail line, the image fallback and the album redirect action.
        val trackAlbum = if (id.serviceType == "qobuz" && parentResource is Album) parentResource else album
        // Track images take precedence, and the album's images apply only when they are null; with
        // neither, the art URLs are null.
        val trackImages = images ?: trackAlbum?.images
        return AirableBrowseRowEntity(id = IdMapper.mapFromRemote(id),
                                 index = index,
                                 name = title,
                                 url = url,
                                 detail1 = artist?.title,
                                 detail2 = trackAlbum?.title,
                                 albumArtUrls = trackImages?.let { mapImages(it, minImageSize) },
                                 actions = mapActions(trackAlbum),
                                 streamUrl = stream?.url,
                                 streamType = stream?.type,
                                 streamName = stream?.let { formStreamInfo(it) },
                                 streamQuality = stream?.let { StreamQualityMapper.mapToQuality(it) },
                                 duration = duration.toLong(),
                                 info = formInfo(stream),
                                 tags = formTags(stream))
    }

    private fun mapActions (trackAlbum: Album?): MutableList<AirableActionEntity>?
    {
        // A null actions list returns null at once, so no redirect actions are added; an empty
        // list still receives them.
        val list = actions?.map { ActionMapper.mapFromRemote(it) }?.toMutableList() ?: return null
        // The album redirect is added before the artist one, and only when the album has a
        // non-empty URL; its redirectId is that album's id.
        if (trackAlbum != null && trackAlbum.url.isNotEmpty())
            list.add(AirableActionEntity(id =  AirableIdEntity(sType =  id.serviceType,
                                                          iType = "action",
                                                          id = "album"),
                                    title = "REDIRECT_TO_ALBUM",
                                    url = trackAlbum.url,
                                    redirectId = IdMapper.mapFromRemote(trackAlbum.id)))
        // The artist redirect follows the same rule, keyed on the artist's URL.
        if (artist != null && artist.url.isNotEmpty())
            list.add(AirableActionEntity(id =  AirableIdEntity(sType =  id.serviceType,
                                                          iType = "action",
                                                          id = "artist"),
                                    title = "REDIRECT_TO_ARTIST",
                                    url = artist.url,
                                    redirectId = IdMapper.mapFromRemote(artist.id)))
        return list
    }

    private fun formStreamInfo (streamInfo: AirableToRowMapper.StreamInfo): String
    {
        // When a sample rate is known, the label is codec and bitrate, so FLAC at 1411 gives
        // "FLAC, 1411kb/s".
        if (streamInfo.sampleRate != null)
            return "${streamInfo.codecName}, ${streamInfo.bitrate}kb/s"
        val quality = streamInfo.streamQuality!!
        // Hi-res FLAC qualities are shortened: "FLAC Hi-Res 24 bit, 96 kHz" loses "Hi-Res "
        // (matched ignoring case) to become "FLAC 24 bit, 96 kHz". The text from the last comma on
        // is then cut, giving "FLAC 24 bit".
        if (quality.toUpperCase().contains("FLAC HI-RES"))
            return quality.replace("Hi-Res ", "", true).substringBeforeLast(",")
        return quality
    }

    private fun formInfo (streamInfo: AirableToRowMapper.StreamInfo?): MutableList<RowInfoEntity>
    {
        // Duration, stream type and bitrate rows are always present, in that order; without a
        // stream, their values are null.
        val list = mutableListOf(RowInfoEntity(key = RowInfoKeyEntity.DURATION,
                                               value = timeToString(duration.toLong())),
                                 RowInfoEntity(key = RowInfoKeyEntity.STREAM_TYPE,
                                               value = streamInfo?.type?.name),
                                 RowInfoEntity(key = RowInfoKeyEntity.BITRATE,
                                               value = streamInfo?.bitrate))
        // A description adds a SPACE separator row followed by an EMPTY-keyed row holding the
        // text.
        if (description != null)
            list.addAll(listOf(RowInfoEntity(key = RowInfoKeyEntity.SPACE),
                               RowInfoEntity(key = RowInfoKeyEntity.EMPTY,
                                             value = description)))
        return list
    }

    private fun formTags (streamInfo: AirableToRowMapper.StreamInfo?): MutableList<AirableTagEntity>
    {
        val list = mutableListOf<AirableTagEntity>()
        if (isExplicit)
            list.add(AirableTagEntity.EXPLICIT)
        if (streamInfo?.streamType == "preview")
            list.add(AirableTagEntity.PREVIEW)
        // Quality tags need a stream and the isHiRes flag: qobuz gets HI_RES only when the quality
        // mentions FLAC Hi-Res, tidal gets MQA, and other services get none.
        if (streamInfo != null) when(id.serviceType)
        {
            "qobuz" ->
                if (isHiRes) when {
                    streamInfo.streamQuality!!.toUpperCase().contains("FLAC HI-RES") -> list.add(AirableTagEntity.HI_RES)
                }
            "tidal" -> if (isHiRes) list.add(AirableTagEntity.MQA)
        }
        return list
    }
}
