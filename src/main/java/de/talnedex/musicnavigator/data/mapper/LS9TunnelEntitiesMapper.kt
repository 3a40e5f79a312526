/*
 * Turns tunnel list and row entities into browse entities with paths prefixed by "usb:". A list
 * becomes either a paged BrowseListEntity or one container row for the list itself. Each tunnel
 * row becomes a browse row typed from its type text.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9RowEntity

/**
 * Map the entities received from the tunnel API into browse list and row entities.
 */
object LS9TunnelEntitiesMapper {

    fun mapToList( ls9List: LS9ListEntity): BrowseListEntity {
        return BrowseListEntity(
            path = formPath(ls9List.path, ls9List.page),
            title = ls9List.browser,
            size = getListSize(ls9List)
        )
    }

    /**
     * For path "music" on page 3 this gives "usb:music_3"; with no page it gives "usb:music".
     */
    private fun formPath(path: String, page: Int?): String {
        return if( page == null ) "usb:$path" else "usb:${path}_$page"
    }

    private fun getListSize( ls9List: LS9ListEntity): Int {
        // Unpaged lists keep their size; the first or last page adds one entry, any other page two
        return if( ls9List.page == null && ls9List.totalPages == null )
            ls9List.size
        else if( ls9List.page == 1 || ls9List.page == ls9List.totalPages )
            ls9List.size + 1
        else
            ls9List.size + 2
    }


    fun mapListToRow(ls9List: LS9ListEntity): BrowseRowEntity {
        return BrowseRowEntity(
            path = "usb:${ls9List.path}",
            index = 0,
            type = BrowseRowEntityType.CONTAINER,
            name = ls9List.browser
        )
    }


    fun mapToRow(ls9Row: LS9RowEntity): BrowseRowEntity {
        return BrowseRowEntity(
            path = "usb:${ls9Row.path}",
            index = ls9Row.id,
            type = mapRowType( ls9Row.type ),
            name = ls9Row.name
        )
    }

    /**
     * Matching is exact and case-sensitive. Any text other than "File", including "Folder", gives
     * CONTAINER.
     */
    private fun mapRowType(type: String): BrowseRowEntityType {
        return when(type) {
            "File" -> BrowseRowEntityType.TRACK
            "Folder" -> BrowseRowEntityType.CONTAINER
            else -> BrowseRowEntityType.CONTAINER
        }
    }
}
