/*
 * Turns a browse response into a list entity. mapToList gets the page number and page count from
 * getPagination and copies the content's header fields. It then maps each content item to a row
 * through mapToRow, which keys the row by the current path plus the item id.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.mapper

import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9RowEntity
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContent
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContentItem
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseInfo
import kotlin.math.ceil

object LS9ResponceMapper {

    fun mapToList(browseInfo: LS9BrowseInfo): LS9ListEntity {
        val pagination = getPagination(browseInfo.content)
        val pageNo = pagination.first
        val pageCount = pagination.second
        return LS9ListEntity(
            browseInfo.content.browser,
            browseInfo.content.currentPath,
            browseInfo.content.index,
            browseInfo.content.itemCount,
            pageNo,
            pageCount,
            browseInfo.content.items.map { mapToRow(browseInfo, it) })
    }

    // Page count is based on 20 items per page; no pagination when all items fit into one response.
    private fun getPagination(content: LS9BrowseContent): Pair<Int?, Int?> =
        if (content.pageNo == null || content.totalItems == null) {
            // If either paging value is missing, no page data is produced.
            Pair(null, null)
        } else if (content.itemCount == content.totalItems) {
            Pair(null, null)
        } else {
            // Example: totalItems 45 gives 45 / 20f = 2.25, which rounds up to 3 pages; pageNo is
            // passed through unchanged.
            Pair(
                content.pageNo!!,
                ceil(content.totalItems!! / 20f).toInt()
            )
        }

    /**
     * The row identifier is currentPath, a slash and itemId, so path "x" with item 7 becomes
     * "x/7".
     */
    fun mapToRow(browseInfo: LS9BrowseInfo, responseItem: LS9BrowseContentItem) =
        LS9RowEntity(
            browseInfo.content.currentPath + "/" + responseItem.itemId,
            responseItem.itemId,
            responseItem.fav,
            responseItem.name,
            responseItem.itemType,
            responseItem.stationImage
        )

}
