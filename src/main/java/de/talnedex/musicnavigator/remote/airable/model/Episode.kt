/*
 * Converts a remote episode into a browse row entity by picking stream details through
 * getStreamInfo. It then fills the row's stream fields, a display stream name, the quality, the
 * duration and five info rows. When no stream info is found, the stream fields and the stream type
 * and bitrate rows stay null, while the duration and description still appear.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper
import de.talnedex.musicnavigator.remote.airable.mapper.StreamQualityMapper
import java.util.Locale

data class Episode(
    override val id: Id,
    val title: String,
    val url: String?,
    val description: String?,
    val date: String?,
    val streams: List<Stream>,
    val images: List<Image>?,
    val duration: Int
) : Resource, AirableToRowMapper {
    override fun mapToRow(
        index: Int,
        minImageSize: Int,
        parentResource: Resource?
    ): AirableBrowseRowEntity {
        // Resolved once here and shared by the stream fields and formInfo, so both describe the
        // same stream.
        val streamInfo = getStreamInfo(streams)
        return AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url ?: "",
            null,
            null,
            albumArtUrls = images?.let {
                mapImages(
                    it,
                    minImageSize
                )
            },
            null,
            streamUrl = streamInfo?.url,
            streamType = streamInfo?.type,
            streamName = streamInfo?.streamQuality?.let { formStreamInfo(it) },
            streamQuality = streamInfo?.let { StreamQualityMapper.mapToQuality(it) },
            duration = duration.toLong(),
            hasActions = true,
            info = formInfo(streamInfo)
        )
    }

    /**
     * Keeps only the first and last parts of a comma-space list and uppercases the first, so "aac,
     * stereo, 64" gives "AAC, 64". Without a separator both parts are the whole string, so "aac"
     * gives "AAC, aac".
     */
    private fun formStreamInfo(streamInfo: String): String {
        val list = streamInfo.split(", ")
        return StringBuilder()
            .append(list.first().uppercase(Locale.getDefault()))
            .append(", ")
            .append(list.last())
            .toString()
    }

    /**
     * Rows come in a fixed order, and the bitrate row keeps only the text after the last
     * comma-space, or the whole value if there is none.
     */
    private fun formInfo(streamInfo: AirableToRowMapper.StreamInfo?): List<RowInfoEntity> {
        return listOf(
            RowInfoEntity(
                key = RowInfoKeyEntity.DURATION,
                value = timeToString(
                    duration.toLong()
                )
            ),
            RowInfoEntity(
                key = RowInfoKeyEntity.STREAM_TYPE,
                value = streamInfo?.type?.name
            ),
            RowInfoEntity(
                key = RowInfoKeyEntity.BITRATE,
                value = streamInfo?.bitrate?.substringAfterLast(", ")
            ),
            RowInfoEntity(
                key = RowInfoKeyEntity.SPACE
            ),
            RowInfoEntity(
                key = RowInfoKeyEntity.EMPTY,
                value = description
            )
        )
    }
}
