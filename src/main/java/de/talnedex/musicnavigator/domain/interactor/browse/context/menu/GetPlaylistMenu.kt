/*
 * Builds the context menu for a playlist row as a Single that emits at once, offering delete and
 * rename actions, both built from the row's path rather than from the whole row.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextMenu

import io.reactivex.Single

import javax.inject.Inject

class GetPlaylistMenu @Inject constructor(
    private val renamePlaylist: RenamePlaylist,
    private val deletePlaylist: DeletePlaylist
) {
    /**
     * The list keeps delete before rename; the explicit ContextAction type argument fixes the
     * list's element type to the shared action type instead of leaving it to inference.
     */
    fun execute(
        row: BrowseRow
    ): Single<ContextMenu> = Single.just(
            ContextMenu(
                row.path,
                row.name,
                row,
                listOf<ContextAction>(
                    deletePlaylist.getAction(row.path),
                    renamePlaylist.getAction(
                        row.path
                    )
                )
            )
        )

}
