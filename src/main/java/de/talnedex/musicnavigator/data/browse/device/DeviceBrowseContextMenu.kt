/*
 * Builds context menus for device browse rows and lists, and runs the actions picked from them.
 * Row menus merge GenericContextMenu's row actions with the menu from GetFavoriteMenu, while list
 * menus hold only generic list actions. Generic actions go to GenericContextMenu, and device
 * actions are routed by id, with favorite removal the only one handled.
 */
package de.talnedex.musicnavigator.data.browse.device

import de.talnedex.musicnavigator.data.browse.GenericContextMenu
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu

import io.reactivex.Single

import javax.inject.Inject

class DeviceBrowseContextMenu @Inject constructor(
        private val getFavoriteMenu: GetFavoriteMenu,
        private val removeFromFavorites: RemoveFromFavorites,
        private val genericContextMenu: GenericContextMenu
) {
    fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        // The row is mapped to its domain form for the interactor, and the resulting menu is
        // mapped back to an entity before merging.
        return getFavoriteMenu.execute(BrowseRowMapper.mapFromEntity(row))
                .map { ContextMenuMapper.mapToEntity(it) }
                .map { menu ->
                    // Generic row actions come first, followed by the favorite menu's actions
                    val newActions = genericContextMenu.getRowActions(row).toMutableList()
                    // Favorite actions come after the generic ones, and copy replaces only the
                    // action list.
                    newActions.addAll(menu.actions)
                    menu.copy(
                            actions = newActions
                    )
                }
    }
    fun getRootContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
        val rowEntity = BrowseListMapper.mapToRowEntity(list)
        // Built synchronously with Single.just, so no interactor is involved; the list's row
        // entity supplies the path, the name and the target.
        return Single.just(ContextMenuEntity(
                rowEntity.path,
                rowEntity.name,
                rowEntity,
                genericContextMenu.getListActions(list, rowEntity)
        ))
    }

    fun invokeGenericAction(
            action: ContextActionEntity,
            row: BrowseRowEntity?
    ) : Single<ContextActionReplyEntity> {
        return genericContextMenu.invokeAction(action, row)
    }

    fun invokeContextAction(
            sourceId: Int,
            itemNumber: Int,
            action: ContextActionEntity
    ): Single<ContextActionReplyEntity> {
        // Unknown ids come back as a NotImplementedError inside the Single rather than being
        // thrown.
        return when(action.id) {
            "removeFromFavorites" -> invokeRemoveAction(sourceId, itemNumber)
            else -> Single.error<ContextActionReplyEntity>(
                    NotImplementedError("Unknown context action ${action.id}")
            )
        }
    }

    private fun invokeRemoveAction(
            sourceId: Int,
            itemNumber: Int
    ): Single<ContextActionReplyEntity> {
        // Only the success value is mapped into a reply, and errors pass through.
        return removeFromFavorites.execute(sourceId, itemNumber).map {
            ContextMenuMapper.mapToActionReply(it)
        }
    }
}
