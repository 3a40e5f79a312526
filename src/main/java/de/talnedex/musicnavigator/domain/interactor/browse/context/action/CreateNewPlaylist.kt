/*
 * Creates a playlist in two round trips of the same action. The first execute, with no value,
 * returns a name-entry prompt under the "new" id. The second, carrying the entered name as value,
 * asks PlaylistRepository to create it and closes the dialog. A cancel-typed action closes at
 * either step.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionReplyInput
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository

import io.reactivex.Single

import javax.inject.Inject

class CreateNewPlaylist @Inject constructor(
        private val enterName : GetEnterNameMessage,
        private val playlistRepository: PlaylistRepository
) {

    /**
     * The action's name is blank, so only the NEW_PLAYLIST icon identifies it. Its null value is
     * what sends the first execute to the name prompt.
     */
    fun getAction(path: String) =
            ContextAction(
                    id = ACTION_NEW,
                    path = path,
                    type = ContextActionType.INVOKE,
                    name =  "",
                    icon =  ContextActionIcon.NEW_PLAYLIST
            )

    fun execute(action: ContextAction): Single<ContextActionReply> {
        if(action.type == ContextActionType.CANCEL)
            return Single.just(ContextActionReplyClose())
        return if (action.value == null) {
            enterName.execute(ACTION_NEW, action.path).map { ContextActionReplyInput(it) }
        } else {
            // The Long id returned by createPlaylist is discarded, and only a close reply is
            // emitted. A repository error propagates as the Single's error.
            playlistRepository.createPlaylist(action.value).flatMap { Single.just(ContextActionReplyClose()) }
        }
    }
    companion object {
        const val ACTION_NEW = "new"
    }
}
