/*
 * Builds a menu that lists each stored playlist as a target for adding the given row, headed by a
 * create-new-playlist entry. Only the first list emitted by the repository is used. Each playlist
 * becomes an "add" action whose value is the playlist id, and the create-new action is placed
 * before them all.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.model.Playlist
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Single

import javax.inject.Inject

class GetSelectPlaylistMenu @Inject constructor(
    private val translation: StringTranslation,
    private val playlistRepository: PlaylistRepository
) {

    fun execute(
        actionId: String,
        row: BrowseRow
    ): Single<ContextMenu> =
        playlistRepository.getAllPlaylists()
            .firstElement()
            .map {
                it.map { mapPlaylistToAction(row.path, it) }
            }
            .doOnError { it.printStackTrace() }
            .map {
                // The create-new action is always first, so with no playlists the menu holds that
                // one entry.
                val list: MutableList<ContextAction> = mutableListOf(
                    getNewPlaylistAction("add_create_new", row)
                )
                list.addAll(it)
                list
            }
            .map {
                // For row path "a/b" and actionId "x" the menu path is "a/b:x". The title is the
                // row name, a space, the ADD_TO text and a colon.
                ContextMenu(
                    row.path + ":" + actionId,
                    row.name + " " + translation.get(StringId.ADD_TO) + ":",
                    row,
                    it
                )
            }
            .toSingle()

    private fun getNewPlaylistAction(
        actionId: String,
        row: BrowseRow
    ): ContextAction =
        ContextAction(
            actionId,
            row.path,
            ContextActionType.INVOKE,
            translation.get(StringId.CREATE_NEW_PLAYLIST),
            ContextActionIcon.NEW_PLAYLIST
        )

    private fun mapPlaylistToAction(
        path: String,
        playlist: Playlist
    ): ContextAction =
        ContextAction(
            "add",
            path,
            ContextActionType.INVOKE,
            playlist.name,
            ContextActionIcon.ADD_TO_PLAYLIST,
            enabled =  true,
            value =  playlist.id.toString()
        )
}
