/*
 * Describes a radio station received from the airable service and turns it into one browse row for
 * display. mapToRow gathers the id, place and language titles, images, actions and stream details
 * through the shared mappers, and formInfo builds the row's info lines from the slogan and
 * description.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper
import de.talnedex.musicnavigator.remote.airable.mapper.StreamQualityMapper

/**
 * Radio station.
 *
 * • Elements: id, title, url, images, actions, place, language, onair, genres
 * • Sub: streams, feed, content
 *
 */
data class Radio(
override val id: Id
        , val title: String
        , val url: String
        , val slogan: String? // note
        , val description: String? // desc / description
        , val images: List<Image>? // image
        , val actions: List<Action>?
        , val place: Place?
        , val language: Language?
        , val onair: OnAir?
        , val genres: List<Genre>?
        // subelements
        , val streams: List<Stream>?
        , val feed: Feed?
        , val content: Content?
): Resource, AirableToRowMapper {

    /**
     * parentResource is not used here; index goes straight into the row, and minImageSize only
     * steers the image selection.
     */
    override fun mapToRow(index: Int, minImageSize: Int, parentResource:Resource?): AirableBrowseRowEntity {
        // The result is nullable, so every stream field below reads it null-safely.
        val streamInfo = getStreamInfo(streams)

        // When no stream info is found, the stream URL falls back to the station URL, and the
        // type, name and quality stay null.
        return AirableBrowseRowEntity(
                id = IdMapper.mapFromRemote(id),
                index = index,
                name = this.title,
                url =  this.url,
                detail1 = this.place?.title,
                detail2 = this.language?.title,
                albumArtUrls = this.images?.let { mapImages(it, minImageSize) },
                actions = this.actions?.map { ActionMapper.mapFromRemote(it) },
                streamUrl = streamInfo?.url ?: this.url,
                streamType = streamInfo?.type,
                streamName = streamInfo?.streamQuality,
                streamQuality = streamInfo?.let { StreamQualityMapper.mapToQuality(it) },
                info = formInfo(),
            )
    }

    /**
     * Always returns three entries in fixed order: the slogan, a spacer, then the description,
     * even when the slogan or description is null.
     */
    private fun formInfo(): List<RowInfoEntity> {
        val ret = mutableListOf<RowInfoEntity>()


        ret.add(
            RowInfoEntity(
                RowInfoKeyEntity.EMPTY,
                slogan
            )
        )

        ret.add(
            RowInfoEntity(
                RowInfoKeyEntity.SPACE
            )
        )

        ret.add(
            RowInfoEntity(
                RowInfoKeyEntity.EMPTY,
                description
            )
        )

        return ret
    }

}
