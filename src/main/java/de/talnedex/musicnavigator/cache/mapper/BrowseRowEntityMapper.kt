/*
 * Converts browse rows between BrowseRowEntity and the CachedBrowseRow record. Enum fields are
 * stored by name and restored with valueOf, and info goes through RowInfoCacheMapper. The caller
 * supplies the parent path, which the cached row keeps alongside its own path.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedBrowseRow
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity

import org.json.JSONException

object BrowseRowEntityMapper {

    @Throws(JSONException::class)
    fun mapToCached(type: BrowseRowEntity, parentPath: String) : CachedBrowseRow
    {
        // streamQuality is not written, and contentFormat stays null when absent. parentPath is
        // the only value not taken from the row itself.
        return CachedBrowseRow(
            path = type.path,
            index = type.index,
            type = type.type.name,
            name = type.name,
            link = type.link,
            contentFormat = type.contentFormat?.name,
            streamInfo = type.streamInfo,
            detail1 = type.detail1,
            detail2 = type.detail2,
            duration = type.duration,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            hasContextMenu = type.hasContextMenu,
            parentPath = parentPath,
            disabled = type.disabled,
            info = RowInfoCacheMapper.serialiseInfo(type.info))
    }

    fun mapFromCached(type: CachedBrowseRow) : BrowseRowEntity
    {
        // parentPath is not copied back, and streamQuality is always null because the record holds
        // none. type and contentFormat use valueOf, which throws IllegalArgumentException for a
        // name that is not in the enum.
        return BrowseRowEntity(
            path = type.path,
            index = type.index,
            type = BrowseRowEntityType.valueOf(type.type),
            name = type.name,
            link = type.link,
            contentFormat = if (type.contentFormat != null) MimeTypeEntity.valueOf(type.contentFormat) else null,
            streamInfo = type.streamInfo,
            streamQuality = null,
            duration = type.duration,
            detail1 = type.detail1,
            detail2 = type.detail2,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            hasContextMenu = type.hasContextMenu,
            disabled = type.disabled,
            info = RowInfoCacheMapper.deserializeInfo(type.info)
        )
    }
}
