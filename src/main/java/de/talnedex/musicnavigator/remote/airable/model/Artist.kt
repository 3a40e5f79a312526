/*
 * Converts a remote artist into either a browse list with its content entries or a single browse
 * row. Actions pass through ActionMapper with no extra redirect, and the detail fields stay null.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

data class Artist(
    override val id: Id,
    val title: String,
    val url: String,
    val images: List<Image>?,
    val actions: List<Action>?,
    val content: Content?,
): Resource, AirableToListMapper, AirableToRowMapper {
    /**
     * Calls content!!, so content must be present or a NullPointerException is thrown. Entries
     * come from the supertype's default mapEntries, since Artist has no override as Album does.
     * hasActions is false even when actions is non-empty.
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
            hasActions = false,
        )
    }

    /**
     * Needs no content, so it works for artists listed without detail. index comes from the
     * caller, and parentResource is accepted but unused.
     */
    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?): AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url,
            detail1 = null,
            null,
            albumArtUrls = images?.let { mapImages(it, minImageSize) },
            actions = actions?.map { ActionMapper.mapFromRemote(it) },
        )
    }
}
