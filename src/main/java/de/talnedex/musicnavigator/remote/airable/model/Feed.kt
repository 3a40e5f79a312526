/*
 * Converts a remote feed into the data layer's browse list and browse row entities. Both mappings
 * convert the id with IdMapper, images against a minimum size, and each action with ActionMapper.
 * Both attach the same three-row info built from slogan and description.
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

/**
 * Nullable fields stay null in the mapped entities. Only mapToList requires content.
 */
data class Feed(
    override val id: Id,
    val title: String,
    val url: String,
    val slogan: String?,
    val description: String?,
    val actions: List<Action>?,
    val images: List<Image>?,
    val place: Place?,
    val language: Language?,
    val genres: List<Genre>?,
    val date: String?,
    val content: Content?
) : Resource, AirableToListMapper, AirableToRowMapper {
    /**
     * Throws a NullPointerException when content is null. After that assertion content is
     * smart-cast, so the collection and pagination lines need no further check. Images, collection
     * and pages are mapped only when present, otherwise null.
     */
    override fun mapToList(minImageSize: Int): AirableBrowseListEntity =
        AirableBrowseListEntity(
            id = IdMapper.mapFromRemote(id),
            title = title,
            url = url,
            detail = description,
            albumArtUrls = this.images?.let { mapImages(it, minImageSize) },
            entries = content!!.mapEntries(minImageSize),
            collection = content.collection?.let { mapCollection(it) },
            pages = content.pagination?.pages?.let { mapPagination(it) },
            actions = actions?.map { ActionMapper.mapFromRemote(it) },
            false,
            info = formInfo()
        )

    /**
     * Reads no content, so a feed without content still maps to a row at the given index.
     */
    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?): AirableBrowseRowEntity =
        AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url,
            null,
            null,
            albumArtUrls = this.images?.let { mapImages(it, minImageSize) },
            actions = actions?.map { ActionMapper.mapFromRemote(it) },
            info = formInfo()
        )

    // Slogan and description separated by a spacer row
    private fun formInfo(): List<RowInfoEntity> =
        listOf(
            RowInfoEntity(RowInfoKeyEntity.EMPTY, slogan),
            RowInfoEntity(RowInfoKeyEntity.SPACE),
            RowInfoEntity(RowInfoKeyEntity.EMPTY, description)
        )

}
