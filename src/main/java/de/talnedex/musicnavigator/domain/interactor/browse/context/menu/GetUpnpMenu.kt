/*
 * Supplies context menus for Upnp rows, each wrapped in a Single that emits at once. Browse and
 * queue rows get only the add-to-playlist action. List menus take their actions from
 * getListActions, chosen by the root row's path and the showAddActions flag.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextMenu

import io.reactivex.Single

import javax.inject.Inject

class GetUpnpMenu @Inject constructor(
    private val addToPlaylist: AddToPlaylist,
    private val filter: UpnpFilter,
    private val rescan: UpnpRescan
) {
    fun getBrowse(
        row: BrowseRow
    ): Single<ContextMenu> = Single.just(
        ContextMenu(
            row.path,
            row.name,
            row,
            listOf(
                addToPlaylist.getAction(row)
            )
        )
    )

    fun getList(
        rootRow: BrowseRow,
        showAddActions: Boolean = true
    ): Single<ContextMenu> = Single.just(
        ContextMenu(
            rootRow.path,
            rootRow.name,
            rootRow,
            getListActions(
                rootRow,
                showAddActions
            )
        )
    )

    /**
     * The exact path "upnp:" gets rescan then filter and ignores showAddActions. Any other path
     * gets filter, followed by add-to-playlist only when showAddActions is true. For example,
     * "upnp:x" with false yields filter alone.
     */
    private fun getListActions(
        rootRow: BrowseRow,
        showAddActions: Boolean
    ): List<ContextAction> = if (rootRow.path == "upnp:")
        listOf(rescan.getAction(rootRow), filter.getAction(rootRow))
    else if (showAddActions)
        listOf(
            filter.getAction(rootRow),
            addToPlaylist.getAction(rootRow)
        )
    else
        listOf(filter.getAction(rootRow))


    /**
     * Produces the same menu as getBrowse for the given row.
     */
    fun getQueue(
        row: BrowseRow
    ): Single<ContextMenu> = Single.just(
        ContextMenu(
            row.path,
            row.name,
            row,
            listOf(
                addToPlaylist.getAction(row)
            )
        )
    )
}
