package de.talnedex.musicnavigator.data.browse.upnp

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu
import de.talnedex.musicnavigator.domain.model.UnableToHandleActionException

import io.reactivex.Single

import javax.inject.Inject

/**
 * Builds UPNP context menus by putting the main handler's generic actions in front of the
 * UPNP-specific ones. Actions go to the main handler first and fall back to the add, filter and
 * rescan actions here.
 */
class UpnpContextMenu @Inject constructor(
        private val getMenu: GetUpnpMenu,
        private val addToPlaylist: AddToPlaylist,
        private val filter: UpnpFilter,
        private val rescan: UpnpRescan,
        private val mainContextMenuHandler: MainContextMenuHandler
) {
    /**
     * Load the context menu for a given row. The row should come from the results of another browse request.
     *
     * @param row the row to load the context menu for
     * @param matchingSource true if the row belongs to the current browse list, false if it's outside of that context
     * @return single instance that either yields the menu for the row or fails
     */
    fun getContextMenu(row: BrowseRowEntity, matchingSource: Boolean): Single<ContextMenuEntity> {
        return getMenu.getBrowse(BrowseRowMapper.mapFromEntity(row))
                .map {
                    ContextMenuMapper.mapToEntity(it)
                }.map {
                    // Main handler actions come first and UPNP actions after them; for example, 2
                    // main and 3 UPNP actions give 5 entries, with the main ones at indices 0 and
                    // 1. Duplicates are not removed.
                    val actions = mainContextMenuHandler.getRowActions(row, matchingSource)
                            .toMutableList()
                    actions.addAll(it.actions)
                    it.copy(actions = actions)
                }
    }

    /**
     * Load a context menu for the current browse list.
     *
     * @param list the list to load the context menu for
     * @param matchingSource true if the list belongs to the current browse list, false if this is not the case
     * @return single instance that either provides the menu to the caller or fails
     */
    fun getListContextMenu(list: BrowseListEntity, matchingSource: Boolean): Single<ContextMenuEntity> {
        // The browse list doesn't contain a row its contents were loaded from - build the row from the list
        val row = BrowseListMapper.mapToRowEntity(list)
        // The list's own hasContextMenu flag is passed on along with the row built from the list.
        return getMenu.getList(BrowseRowMapper.mapFromEntity(row), list.hasContextMenu)
                .map {
                    ContextMenuMapper.mapToEntity(it)
                }.map {
                    // This is an exact match, so any deeper path such as a share or folder still
                    // gets the merged actions.
                    if (list.path == "upnp:") {
                        // We're currently in the list of UPNP shares, so only the UPNP menu is offered
                        it
                    } else {
                        val actions = mainContextMenuHandler.getListActions(list, row, matchingSource).toMutableList()
                        actions.addAll(it.actions)
                        it.copy(actions = actions)
                    }
                }
    }

    /**
     * Load the context menu for a given row. The row should come from the queue. Interactions with the queue should
     * be treated differently for UPNP browse lists.
     *
     * @param row the row to load the context menu for
     * @return single instance that either yields the menu for the row or fails
     */
    fun getContextMenuForQueue(row: BrowseRowEntity): Single<ContextMenuEntity> {
        // Unlike the browse menus, no main handler actions are merged in here, so the queue menu
        // holds only what GetUpnpMenu returns.
        return getMenu.getQueue(BrowseRowMapper.mapFromEntity(row))
                .map {
                    ContextMenuMapper.mapToEntity(it)
                }
    }

    /**
     * Invoke a context menu action.
     *
     * The handling is as follows:
     *  1. Check if the main context menu handler can handle the action
     *  2. Otherwise handle the add, filter and rescan actions here
     *  3. Fail for any other action
     *
     * @param row the row to perform the action on (or null for actions that don't need a row)
     * @param action the action to execute
     * @return single that provides the reply for the action or the necessary error information
     */
    fun invokeContextAction(row: BrowseRowEntity?, action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // Order matters here. Only an UnableToHandleActionException from the main handler falls
        // through to the UPNP IDs, and any other error still fails the result. An unknown ID
        // yields a failed Single with NotImplementedError.
        return mainContextMenuHandler.invokeAction(action, row)
                .onErrorResumeNext {
                    // Check for our IDs
                    when (it) {
                        is UnableToHandleActionException -> when (action.id) {
                            in AddToPlaylist.SUPPORTED_ACTIONS -> invokeAddAction(row, action)
                            "upnp_filter" -> invokeFilterAction(action)
                            // Filter and rescan do not take the row, so they also work when row is
                            // null.
                            UpnpRescan.ACTION_ID -> invokeRescanAction(action)
                            else -> Single.error(NotImplementedError("Unknown context action ${action.id}"))
                        }
                        else -> throw it
                    }
                }
    }

    private fun invokeAddAction(row: BrowseRowEntity?, action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // Add actions need a row. With a null row, the exception is thrown inside the resume
        // function, so the returned Single fails instead of the call throwing.
        row?.let {
            return addToPlaylist.execute(ContextMenuMapper.mapFromActionEntity(action), BrowseRowMapper.mapFromEntity(it))
                    .map {
                        ContextMenuMapper.mapToActionReply(it)
                    }
        } ?: throw IllegalArgumentException("Can't invoke action ${action.id} with null row")
    }

    private fun invokeFilterAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        return filter.execute(ContextMenuMapper.mapFromActionEntity(action))
                .map {
                    ContextMenuMapper.mapToActionReply(it)
                }
    }

    private fun invokeRescanAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        return rescan.execute(ContextMenuMapper.mapFromActionEntity(action))
                .map {
                    ContextMenuMapper.mapToActionReply(it)
                }
    }
}
