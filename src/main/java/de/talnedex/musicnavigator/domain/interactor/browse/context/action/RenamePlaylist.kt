/*
 * Renames a playlist from a context menu in two rounds through the same execute method. A call
 * with no value looks up the playlist and returns an input request prefilled with its current
 * name. A call carrying a value renames the playlist and asks for the rows to be reloaded. A
 * CANCEL action just closes.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionReplyInput
import de.talnedex.musicnavigator.domain.model.ContextActionReplyReloadRows
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

class RenamePlaylist @Inject constructor(
    private val translation: StringTranslation,
    private val enterName: GetEnterNameMessage,
    private val playlistRepository: PlaylistRepository
) {

    companion object {
        const val ACTION_RENAME = "renamePlaylist"
    }

    fun getAction(path: String): ContextAction {
        return ContextAction(
            ACTION_RENAME,
            path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.PLAYLIST_RENAME),
            ContextActionIcon.RENAME_PLAYLIST
        )
    }

    fun execute(action: ContextAction): Single<ContextActionReply> {
        // Cancel is checked first, so a cancelled input never reaches the repository, whatever
        // value it carries.
        if (action.type == ContextActionType.CANCEL) return Single.just(
            ContextActionReplyClose()
        )
        // The id is the text after the first colon, e.g. path "playlist:42" gives "42". A path
        // without a colon is used whole.
        val playlistId = action.path.substringAfter(':')
        // Without a value the user is asked for the new name first
        return if (action.value == null) {
            // Only the first emitted playlist is used. If the source completes empty, toSingle
            // fails with NoSuchElementException.
            playlistRepository.getPlaylist(playlistId).firstElement().toSingle().flatMap {
                playlist -> enterName.execute(ACTION_RENAME, action.path, playlist.name, true)
            }.map { ContextActionReplyInput(it) }
        } else playlistRepository.renamePlaylist(playlistId, action.value).andThen(
            Single.just(ContextActionReplyReloadRows())
        ).map { it }
    }
}
