/*
 * Offers a delete-playlist entry for a context menu and carries it out in two stages. getAction
 * builds the invoking entry for a path, and getConfirmationReply turns that entry into a
 * confirmation message. execute deletes the playlist in the repository and then replies with a
 * close. Whatever handles the confirmed choice must pass the playlist id to execute itself,
 * because nothing here reads it from the path.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionReplyConfirmation
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMessage
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

class DeletePlaylist @Inject constructor(
    private val translation: StringTranslation,
    private val playlistRepository: PlaylistRepository
) {

    companion object {
        const val ACTION_DELETE = "deletePlaylist"
    }

    fun getAction(path: String): ContextAction {
        return ContextAction(
            ACTION_DELETE,
            path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.PLAYLIST_DELETE),
            ContextActionIcon.DELETE_PLAYLIST
        )
    }

    /**
     * The close reply is emitted only after deletePlaylist completes. If the deletion fails, the
     * error is passed on instead of a reply.
     */
    fun execute(playlistId: String): Single<ContextActionReply> {
        return playlistRepository.deletePlaylist(playlistId).andThen(
            Single.just(ContextActionReplyClose(true))
        )
    }

    /**
     * The message offers two choices under the row's name: the original action with value
     * "execute", and a CANCEL action with the same id and path and an empty label. For a
     * translation of "Delete playlist", the text reads "Delete playlist?".
     */
    fun getConfirmationReply(action: ContextAction, row: BrowseRow): Single<ContextActionReply> {
        return Single.just(
            ContextActionReplyConfirmation(
                ContextMessage(
                    path = action.path,
                    title = row.name,
                    text = translation.get(StringTranslation.StringId.PLAYLIST_DELETE) + "?",
                    actions = listOf(
                        action.copy(value = "execute"),
                        ContextAction(
                            ACTION_DELETE,
                            action.path,
                            ContextActionType.CANCEL,
                            ""
                        )
                    )
                )
            )
        )
    }
}
