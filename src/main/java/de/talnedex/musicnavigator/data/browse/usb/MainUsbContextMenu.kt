/*
 * Builds context menus for browse rows, whole lists and queue rows, and passes chosen actions on
 * to MainContextMenuHandler. Each menu starts as a domain ContextMenu with no actions and is
 * mapped to a ContextMenuEntity. Row and list menus then put the handler's actions in front of any
 * actions the mapped entity already holds. The matchingSource flag is only passed through to the
 * handler.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.browse.GenericContextMenu
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.model.ContextMenu
import io.reactivex.Single
import javax.inject.Inject

class MainUsbContextMenu @Inject constructor(
        private val genericContextMenu: GenericContextMenu,
        private val mainContextMenuHandler: MainContextMenuHandler) {

    fun getContextMenu(
            row: BrowseRowEntity,
            matchingSource: Boolean
    ): Single<ContextMenuEntity> {
        return Single.just(
                ContextMenu(
                        path = row.path,
                        title = row.name,
                        row = BrowseRowMapper.mapFromEntity(row),
                        actions = emptyList()))
                .map(ContextMenuMapper::mapToEntity)
                .map {
                    // The handler's actions go first and any actions from the mapper follow them;
                    // copy keeps the mapped path, title and row and swaps in the merged list.
                    val actions = mainContextMenuHandler.getRowActions(row, matchingSource).toMutableList()
                    actions.addAll(it.actions)
                    it.copy(actions = actions)
                }
    }

    fun getListContextMenu(
            list: BrowseListEntity,
            matchingSource: Boolean
    ): Single<ContextMenuEntity> {

        // The list is turned into a row entity so it can fill the menu's path, title and row; the
        // handler still receives both the list and this row.
        val browseRow = BrowseListMapper.mapToRowEntity(list)
        return Single.just(
                ContextMenu(
                        path = browseRow.path,
                        title = browseRow.name,
                        row = BrowseRowMapper.mapFromEntity(browseRow),
                        actions = emptyList()))
                .map(ContextMenuMapper::mapToEntity)
                .map {
                    val actions = mainContextMenuHandler.
                            getListActions(list, browseRow, matchingSource).toMutableList()
                    actions.addAll(it.actions)
                    it.copy(actions = actions)
                }
    }

    /**
     * Queue rows get no handler actions: the menu holds only what the mapper produces from an
     * empty action list.
     */
    fun getContextMenuForQueue(
            row: BrowseRowEntity
    ): Single<ContextMenuEntity> {
        return Single.just(
                ContextMenu(
                        path = row.path,
                        title = row.name,
                        row = BrowseRowMapper.mapFromEntity(row),
                        actions = emptyList()))
                .map(ContextMenuMapper::mapToEntity)
    }

    /**
     * A null row is passed to the handler unchanged, and the handler's reply Single is returned as
     * it is.
     */
    fun invokeContextAction(row: BrowseRowEntity?,
                            action: ContextActionEntity): Single<ContextActionReplyEntity> {
        return mainContextMenuHandler.invokeAction(action, row)
    }

}
