/*
 * Holds a remote playlist and maps it either to a full browse list built from its content or to a
 * single browse row. Both paths convert the id through IdMapper, map images against minImageSize,
 * map each action through ActionMapper and attach the three info entries from formInfo.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

internal data class AirablePlaylist(
    override val id: Id,
    val title: String,
    val url: String,
    val description: String?,
    val actions: List<Action>?,
    val images: List<Image>?,
    val content: Content?,
    val tracks: Int
) : Resource, AirableToListMapper,
    AirableToRowMapper {
    /**
     * Needs a non-null content, because content!! throws otherwise; after that, content is
     * smart-cast, so collection and pagination are read with no further checks. hasActions is true
     * only for a positive tracks count, so 0 tracks gives false.
     */
    override fun mapToList(minImageSize: Int): AirableBrowseListEntity {
        return AirableBrowseListEntity(
            id = IdMapper.mapFromRemote(id),
            title = title,
            url = url,
            detail = null,
            albumArtUrls = images?.let { mapImages(it, minImageSize) },
            entries = content!!.mapEntries(minImageSize),
            collection = content.collection?.let { mapCollection(it) },
            pages = content.pagination?.pages?.let { mapPagination(it) },
            actions = actions?.map { ActionMapper.mapFromRemote(it) },
            hasActions = tracks > 0,
            info = formInfo()
        )
    }

    /**
     * Passes null for the two arguments after url and does not use parentResource.
     */
    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?): AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            IdMapper.mapFromRemote(id),
            index,
            title,
            url,
            null,
            null,
            images?.let { mapImages(it, minImageSize) },
            actions?.map { ActionMapper.mapFromRemote(it) },
            info = formInfo()
        )
    }

    /**
     * Returns three entries in this order: the track count as text, a SPACE entry with no value,
     * and an EMPTY entry holding the description, which may be null.
     */
    private fun formInfo(): List<RowInfoEntity> {
        return listOf(
            RowInfoEntity(
                key = RowInfoKeyEntity.TRACKS_COUNT,
                value = tracks.toString()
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
