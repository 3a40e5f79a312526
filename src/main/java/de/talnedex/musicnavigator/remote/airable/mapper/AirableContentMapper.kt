/*
 * Shared conversions for remote content: paging numbers and page links copy straight into
 * entities, and entries become browse rows numbered from the collection offset.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableCollectionEntity
import de.talnedex.musicnavigator.data.model.airable.AirablePaginationEntity
import de.talnedex.musicnavigator.remote.airable.model.Collection
import de.talnedex.musicnavigator.remote.airable.model.Content
import de.talnedex.musicnavigator.remote.airable.model.Pages

interface AirableContentMapper : AirableEntityMapper {

    fun mapCollection(collection: Collection) = AirableCollectionEntity(
        size = collection.size,
        limit = collection.limit,
        offset = collection.offset
    )

    /**
     * Rows are numbered from collection.offset, or from 0 without a collection; with offset 20 and
     * entries a, b, c where b cannot be mapped, a gets 20 and c gets 21.
     */
    fun Content.mapEntries(minImageSize: Int): List<AirableBrowseRowEntity> {
        var i = 0
        var offset = collection?.offset ?: 0
        return  entries.mapNotNull { entry ->
            try {
                // the position only advances for entries that could be mapped
                BrowseRowMapper.mapFromRemote(entry, offset + i, minImageSize).also { i++ }
            } catch (e:IllegalArgumentException){
                // Entries rejected with IllegalArgumentException are dropped from the result.
                null
            }
        }
    }

    fun mapPagination(pages: Pages) = AirablePaginationEntity(
        url = pages.url,
        values = pages.values
    )

}
