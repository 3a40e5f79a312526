/*
 * Holds a genre resource from Airable and turns it into local browse entities: a row when listed
 * under a parent, or a full list when the genre is opened. Both forms map the id through IdMapper
 * and pass images with minImageSize to mapImages. Only the list form reads content, for entries,
 * collection and pages.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

/**
 * images and content may be null; a null images list gives null albumArtUrls in both mappings.
 */
data class Genre(
    override val id: Id,
    val title: String,
    val url: String,
    val images: List<Image>?,
    val content: Content?,
) : AirableToRowMapper, AirableToListMapper, Resource {
    /**
     * parentResource is not used; the row carries only name, url and art, with streamUrl, detail1
     * and actions left null.
     */
    override fun mapToRow(
        index: Int,
        minImageSize: Int,
        parentResource: Resource?,
    ): AirableBrowseRowEntity = AirableBrowseRowEntity(
        id = IdMapper.mapFromRemote(id),
        index = index,
        name = title,
        url = url,
        streamUrl = null,
        detail1 = null,
        albumArtUrls = images?.let { mapImages(it, minImageSize) },
        actions = null,
    )

    // A genre list always needs content; a missing one fails here.
    override fun mapToList(minImageSize: Int) = AirableBrowseListEntity(
        id = IdMapper.mapFromRemote(id),
        title = title,
        url = url,
        detail = null,
        albumArtUrls = images?.let { mapImages(it, minImageSize) },
        entries = content!!.mapEntries(minImageSize),
        collection = content.collection?.let { mapCollection(it) },
        pages = content.pagination?.pages?.let { mapPagination(it) },
        actions = null,
        hasActions = false,
    )
}
