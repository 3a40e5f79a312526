/*
 * Builds a list context menu from GenericContextMenu and sends actions to it. Unlike
 * MainUsbContextMenu, it creates the ContextMenuEntity directly, with no domain mapping, and has
 * no row menu or matchingSource flag.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.browse.GenericContextMenu
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import io.reactivex.Single
import javax.inject.Inject

class UsbContextMenu @Inject constructor(
        private val genericContextMenu: GenericContextMenu) {

    fun getListContextMenu(
            list: BrowseListEntity
    ): Single<ContextMenuEntity> {

        val browseRow = BrowseListMapper.mapToRowEntity(list)
        // The list's row form fills path, title and row, and the actions come straight from
        // getListActions with nothing merged in.
        return Single.just(
                ContextMenuEntity(
                        path = browseRow.path,
                        title = browseRow.name,
                        row = browseRow,
                        actions = genericContextMenu.getListActions(list, browseRow)))
    }

    /**
     * The row may be null; it is handed on with the action unchanged.
     */
    fun invokeGenericAction(action: ContextActionEntity, row: BrowseRowEntity?): Single<ContextActionReplyEntity> {
        return genericContextMenu.invokeAction(action, row)
    }

}
