/*
 * Copies browse list fields one to one between the domain BrowseListEntity and the
 * CachedBrowseList record, in both directions. Only info is transformed, passing through
 * RowInfoCacheMapper's serialise and deserialize calls.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedBrowseList
import de.talnedex.musicnavigator.data.model.BrowseListEntity

import org.json.JSONException

object BrowseListEntityMapper {

    @Throws(JSONException::class)
    fun mapToCached(type: BrowseListEntity) : CachedBrowseList
    {
        return CachedBrowseList(
            path = type.path,
            title = type.title,
            size = type.size,
            detail = type.detail,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            hasContextMenu = type.hasContextMenu,
            info = RowInfoCacheMapper.serialiseInfo(type.info),
            updateId = type.updateId
        )
    }

    fun mapFromCached(type: CachedBrowseList) : BrowseListEntity
    {
        // Reverses mapToCached. updateId is carried unchanged, so the restored list keeps the
        // value it was cached with.
        return BrowseListEntity(
            path = type.path,
            title = type.title,
            size = type.size,
            detail = type.detail,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            hasContextMenu = type.hasContextMenu,
            info = RowInfoCacheMapper.deserializeInfo(type.info),
            updateId = type.updateId)
    }
}
