/*
 * Builds and runs the context menus for local playlists and their tracks. getContextMenu and
 * getListContextMenu map a browse row or list to the domain model, ask a menu use case for the
 * entries, map the result back and put the main handler's row or list actions in front of them.
 * invokeContextAction sends each action to MainContextMenuHandler first and falls back to the
 * playlist use cases only on UnableToHandleActionException. Deletion runs in two rounds: an action
 * without a value gets a confirmation reply, an action carrying a value performs the delete, and a
 * CANCEL answer just closes the menu.
 */
package de.talnedex.musicnavigator.data.browse.playlist

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCloseEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextActionTypeEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.UnableToHandleActionException

import io.reactivex.Single

import javax.inject.Inject

/**
 * Context menus of the local playlists: the main handler's actions first, then create, rename and
 * delete of playlists and removal of tracks. Deleting asks for a confirmation first.
 */
class PlaylistContextMenu @Inject constructor(
    private val getPlaylistMenu: GetPlaylistMenu,
    private val getPlaylistTrackMenu: GetPlaylistTrackMenu,
    private val createNewPlaylist: CreateNewPlaylist,
    private val deletePlaylist: DeletePlaylist,
    private val renamePlaylist: RenamePlaylist,
    private val deletePlaylistTrack: DeletePlaylistTrack,
    private val mainContextMenuHandler: MainContextMenuHandler
) {

    /**
     * A track row gets the track menu, any other row (a playlist) the playlist menu.
     */
    fun getContextMenu(row: BrowseRowEntity, queueEnabled: Boolean): Single<ContextMenuEntity> {
        // The domain row is mapped once, before branching, and handed to whichever menu use case
        // the row type picks.
        val domainRow = BrowseRowMapper.mapFromEntity(row)
        val menu = if (row.type == BrowseRowEntityType.TRACK)
            getPlaylistTrackMenu.execute(domainRow)
        else
            getPlaylistMenu.execute(domainRow)
        return menu.map { ContextMenuMapper.mapToEntity(it) }
            .map {
                // Starting from the main handler's list and appending the playlist entries keeps
                // the main actions first; copy leaves every other field of the menu unchanged.
                val actions = mainContextMenuHandler.getRowActions(row, queueEnabled).toMutableList()
                actions.addAll(it.actions)
                it.copy(actions = actions)
            }
    }

    /**
     * An open playlist offers the queue actions for all its tracks and the playlist menu.
     */
    fun getListContextMenu(list: BrowseListEntity, queueEnabled: Boolean): Single<ContextMenuEntity> {
        // The open list is turned into a row so the same playlist menu use case can serve it; the
        // same row is also passed to getListActions.
        val row = BrowseListMapper.mapToRowEntity(list)
        return getPlaylistMenu.execute(BrowseRowMapper.mapFromEntity(row))
            .map { ContextMenuMapper.mapToEntity(it) }
            .map {
                val actions = mainContextMenuHandler.getListActions(list, row, queueEnabled).toMutableList()
                actions.addAll(it.actions)
                it.copy(actions = actions)
            }
    }

    /**
     * Actions go to the main handler first; only when it cannot handle one are the playlist actions
     * tried. An unknown id fails the Single.
     */
    fun invokeContextAction(row: BrowseRowEntity?, action: ContextActionEntity): Single<ContextActionReplyEntity> {
        return mainContextMenuHandler.invokeAction(action, row)
            .onErrorResumeNext {
                // Any other error is rethrown, so a main action that fails for a real reason is
                // never retried as a playlist action.
                if (it !is UnableToHandleActionException) throw it
                // The domain action is built only after the main handler has declined, so this
                // mapping runs just on the playlist path.
                val domainAction = ContextMenuMapper.mapFromActionEntity(action)
                // Every branch yields a Single<ContextActionReply>, which the trailing map turns
                // back into the entity reply type; an id matching no branch ends in a
                // NotImplementedError.
                when (action.id) {
                    CreateNewPlaylist.ACTION_NEW -> createNewPlaylist.execute(domainAction)
                    RenamePlaylist.ACTION_RENAME -> renamePlaylist.execute(domainAction)
                    DeletePlaylist.ACTION_DELETE -> when {
                        action.type == ContextActionTypeEntity.CANCEL -> close()
                        // A missing value marks the first round, where the user has not confirmed
                        // yet, so only a confirmation reply is built; this round needs a row, and
                        // requireRow throws if it is null.
                        action.value == null -> deletePlaylist.getConfirmationReply(domainAction, requireRow(row, action))
                        else -> deletePlaylist.execute(PlaylistBrowseSource.getPlaylistId(action.path))
                    }
                    // Same two-round flow as playlist deletion, but the confirmed round reads both
                    // the playlist id and the track id from the action path.
                    DeletePlaylistTrack.ACTION_DELETE -> when {
                        action.type == ContextActionTypeEntity.CANCEL -> close()
                        action.value == null -> deletePlaylistTrack.getConfirmationReply(domainAction, requireRow(row, action))
                        else -> deletePlaylistTrack.execute(
                            PlaylistBrowseSource.getPlaylistId(action.path),
                            PlaylistBrowseSource.getTrackId(action.path)
                        )
                    }
                    else -> Single.error(NotImplementedError("Unknown context action ${action.id}"))
                }.map { reply: ContextActionReply -> ContextMenuMapper.mapToActionReply(reply) }
            }
    }

    /**
     * Wraps a close reply as a domain reply so the CANCEL branches share the common
     * Single<ContextActionReply> type before the final mapping.
     */
    private fun close(): Single<ContextActionReply> =
        Single.just(ContextMenuMapper.mapFromActionReply(ContextActionReplyCloseEntity()))

    /**
     * Only the confirmation round calls this; the confirmed delete works from the action path
     * alone, so there a null row is accepted.
     */
    private fun requireRow(row: BrowseRowEntity?, action: ContextActionEntity) =
        BrowseRowMapper.mapFromEntity(requireNotNull(row) { "Cannot perform action ${action.id} for nullable row." })
}
