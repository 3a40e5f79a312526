/*
 * Walks the user through adding a browse row to a playlist as a multi-step context dialog.
 * getAction gives the entry point, and each later execute call routes on the action id it gets
 * back. The folder id opens the playlist selection menu. The create id asks for a name. The
 * execute id performs the addition. Any other id, including ACTION_ADD, yields a progress message
 * whose only action is relabelled with the execute id, so the next round trip does the work. A
 * cancel-typed action closes the dialog at any step, and every step needs a non-null row.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionReplyCompleted
import de.talnedex.musicnavigator.domain.model.ContextActionReplyInput
import de.talnedex.musicnavigator.domain.model.ContextActionReplyProgress
import de.talnedex.musicnavigator.domain.model.ContextActionReplyUpdateContextMenu
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMessage
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

class AddToPlaylist @Inject constructor(
    private val translation: StringTranslation,
    private val playlistMenu : GetSelectPlaylistMenu,
    private val enterName : GetEnterNameMessage,
    private val playlistRepository: PlaylistRepository,
    private val preloadPlaylist: PreloadPlaylist
) : StaticContextAction {
    /**
     * The entry action is typed FOLDER and carries the row's path. Only its icon depends on the
     * row: a single track shows the add icon, and any other row type shows the add-all icon.
     */
    override fun getAction(row: BrowseRow): ContextAction {
        return ContextAction(
            id = ACTION_ADD_FOLDER,
            path = row.path,
            type = ContextActionType.FOLDER,
            name =  translation.get(StringTranslation.StringId.ADD_TO_PLAYLIST),
            icon =  if (row.type == BrowseRowType.TRACK) ContextActionIcon.ADD_TO_PLAYLIST else ContextActionIcon.ADD_ALL_TO_PLAYLIST
        )
    }

    override fun execute(action: ContextAction, row: BrowseRow?): Single<ContextActionReply> {
        // A missing row throws right away, before any Single exists, so the caller sees an
        // exception instead of an error emission.
        row ?: throw IllegalArgumentException("For AddToPlaylist action row can't be null")
        // Cancel is checked before the id, so a cancel with any id closes the dialog.
        if(action.type == ContextActionType.CANCEL)
            return Single.just(ContextActionReplyClose())
        return when(action.id) {
            ACTION_ADD_FOLDER -> playlistMenu.execute(ACTION_ADD_FOLDER, row)
                .map { ContextActionReplyUpdateContextMenu( it)}
            // The name prompt is requested under ACTION_ADD, not the create id, and the row path
            // is passed along.
            ACTION_CREATE_PLAYLIST -> enterName.execute(ACTION_ADD, row.path).map { ContextActionReplyInput(it) }
            ACTION_ADD_EXECUTE -> addRowToPlaylist(row, action)
            else -> getProgressReply(action, row)
        }
    }

    /**
     * copy keeps the action's type, value and name and swaps only the id. The follow-up execute
     * step therefore still knows whether value is an existing playlist id (INVOKE) or a new
     * playlist name. The message text is built from action.name, the chosen playlist's label.
     */
    private fun getProgressReply(action: ContextAction, row: BrowseRow): Single<ContextActionReply> =
            Single.just(ContextActionReplyProgress(ContextMessage(
                path = action.path,
                title = row.name,
                text = translation.get(StringTranslation.StringId.ADDING_TO_PLAYLIST, action.name),
                actions = listOf(action.copy(id = ACTION_ADD_EXECUTE))
            )) as ContextActionReply)

    /**
     * The completed reply is emitted only after the preload Completable finishes. An error from
     * resolving the playlist or from preloading ends the Single with that error instead.
     */
    private fun addRowToPlaylist(row: BrowseRow, action: ContextAction): Single<ContextActionReply> {
        return getTargetPlaylist(action)
            .flatMap { playlistId -> preloadPlaylist.preloadToPlaylist(playlistId, row)
                .andThen(Single.just(ContextActionReplyCompleted(translation.get(StringTranslation.StringId.ADDED_TO_PLAYLIST, action.name))))
            }
    }

    // An INVOKE action carries the id of an existing playlist, any other type the name of a new one
    private fun getTargetPlaylist(action: ContextAction) : Single<Long> {
        // A null value becomes an error emission. With INVOKE, value "42" resolves to 42L. A
        // non-numeric value makes toLong throw here, synchronously. For other types, value "Road
        // trip" is passed to createPlaylist, and its Long result is the target.
        val value = action.value ?: return Single.error(IllegalArgumentException("Playlist is not specified"))
        return if (action.type == ContextActionType.INVOKE) Single.just(value.toLong())
        else playlistRepository.createPlaylist(value)
    }

    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_ADD_FOLDER = "add_folder"
        const val ACTION_ADD_EXECUTE = "add_execute"
        const val ACTION_CREATE_PLAYLIST = "add_create_new"
        // These are the actions we support this action class with
        val SUPPORTED_ACTIONS = listOf(
            ACTION_ADD,
            ACTION_ADD_FOLDER,
            ACTION_ADD_EXECUTE,
            ACTION_CREATE_PLAYLIST
        )
    }
}
