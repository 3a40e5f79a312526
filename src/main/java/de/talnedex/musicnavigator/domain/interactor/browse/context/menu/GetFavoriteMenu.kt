/*
 * Builds the context menu for a favorite row as a Single that emits at once, holding only the
 * action RemoveFromFavorites produces for that row.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextMenu

import io.reactivex.Single

import javax.inject.Inject

class GetFavoriteMenu @Inject constructor(
    private val removeFromFavorites: RemoveFromFavorites
) {
    /**
     * The row's path and name lead the menu, followed by the whole row and the one-item action
     * list.
     */
    fun execute(
        row: BrowseRow
    ): Single<ContextMenu> = Single.just(
        ContextMenu(
            row.path,
            row.name,
            row,
            listOf(
                removeFromFavorites.getAction(row)
            )
        )
    )
}
