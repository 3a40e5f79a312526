/*
 * Offers a context-menu entry that removes one track from a playlist, in the same two stages as
 * playlist deletion. getAction builds the entry, and getConfirmationReply wraps it in an
 * execute/cancel message. execute removes the track through the repository and then replies with a
 * close. The caller supplies both the playlist id and the track id to execute, since the
 * confirmation carries only the action's path.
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

class DeletePlaylistTrack @Inject constructor(
    private val translation: StringTranslation,
    private val playlistRepository: PlaylistRepository
) {

    companion object {
        const val ACTION_DELETE = "deleteTrack"
    }

    fun getAction(path: String): ContextAction {
        return ContextAction(
            ACTION_DELETE,
            path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.PLAYLIST_TRACK_DELETE),
            ContextActionIcon.REMOVE_FROM_PLAYLIST
        )
    }

    /**
     * andThen emits the close reply only after deleteTrack completes, and a failure reaches the
     * subscriber as an error. The identity map leaves the reply unchanged and lets the result be
     * typed as Single<ContextActionReply>.
     */
    fun execute(playlistId: String, trackId: String): Single<ContextActionReply> {
        return playlistRepository.deleteTrack(playlistId, trackId)
            .andThen(
                Single.just(ContextActionReplyClose())
            ) .map { it }
    }

    /**
     * The first choice is the invoking action copied with value "execute". The second is a CANCEL
     * action with the same id and path and an empty label.
     */
    fun getConfirmationReply(action: ContextAction, row: BrowseRow): Single<ContextActionReply> {
        return Single.just(
            ContextActionReplyConfirmation(
                ContextMessage(
                    path = action.path,
                    title = row.name,
                    text = translation.get(StringTranslation.StringId.PLAYLIST_TRACK_DELETE) + "?",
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
