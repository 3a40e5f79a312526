/*
 * Combines the generic and queue context menus into one entry point. Row and list actions are
 * merged with the generic actions first, followed by the queue actions, whose enabled flag is
 * overridden by the queueEnabled argument. invokeAction sends an action to the first handler that
 * claims it, checking the generic handler first. If neither handler claims it, the result is an
 * error Single.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.domain.model.UnableToHandleActionException
import io.reactivex.Single
import javax.inject.Inject

class MainContextMenuHandler @Inject constructor(
    private val genericContextMenu: GenericContextMenu,
    private val queueContextMenu: QueueContextMenu
) {

    fun getRowActions(
        row: BrowseRowEntity,
        queueEnabled: Boolean = true
    ): List<ContextActionEntity> {

        val list = mutableListOf<ContextActionEntity>()
        list.addAll(genericContextMenu.getRowActions(row))
        // The flag replaces whatever enabled value the queue menu set, so passing true also marks
        // all queue actions as enabled.
        list.addAll(queueContextMenu.getRowActions(row).map {
            // Queue actions can be disabled, generic actions are always enabled
            it.copy(enabled = queueEnabled)
        })
        return list
    }


    fun getListActions(
        list: BrowseListEntity,
        rootRow: BrowseRowEntity,
        queueEnabled: Boolean = true
    ): List<ContextActionEntity> {

        val listActions = mutableListOf<ContextActionEntity>()
        listActions.addAll(genericContextMenu.getListActions(list, rootRow))
        // Same override as for rows: the list actions from the queue follow its flag, and the
        // generic ones keep their own.
        listActions.addAll(queueContextMenu.getListActions(list, rootRow).map {
            // Queue actions can be disabled, generic actions are always enabled
            it.copy(enabled = queueEnabled)
        })
        return listActions
    }


    fun invokeAction(
        action: ContextActionEntity,
        row: BrowseRowEntity? = null
    ): Single<ContextActionReplyEntity> {
        return when {
            // The generic handler is asked first, so an id with the "generic" prefix is handled
            // there even if the queue menu would also accept it.
            genericContextMenu.canHandleAction(action) -> {
                genericContextMenu.invokeAction(action, row)
            }
            queueContextMenu.canHandleAction(action) -> {
                queueContextMenu.invokeAction(action, row)
            }

            else -> {
                // The failure is emitted to the subscriber, not thrown when this method is called.
                Single.error(UnableToHandleActionException())
            }
        }
    }
}
