/*
 * Builds the context menu for a track inside a playlist as a Single that emits at once, holding
 * only the DeletePlaylistTrack action made from the row's path.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextMenu

import io.reactivex.Single

import javax.inject.Inject

class GetPlaylistTrackMenu @Inject constructor(
    private val deleteTrack: DeletePlaylistTrack
) {
    fun execute(
        row: BrowseRow
    ): Single<ContextMenu> = Single.just(
        ContextMenu(
            row.path,
            row.name,
            row,
            listOf(deleteTrack.getAction(row.path))
        )
    )

}
