/*
 * Declares the browse operations that BrowseQueueRepository inherits: loading a window of rows of
 * a list, fetching a row's context menu, invoking one of its actions, selecting a row and going
 * back. Reads return RxJava Singles, and commands return Completables that signal only success or
 * failure.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextMenu

import io.reactivex.Completable
import io.reactivex.Single

/**
 * What media browsing and play queue browsing have in common.
 */
interface BaseBrowseRepository {
    /**
     * Rows of list between the from and to positions.
     */
    fun getBrowseRows(list: BrowseList, from: Int, to: Int): Single<List<BrowseRow>>
    fun getContextMenu(row: BrowseRow): Single<ContextMenu>
    fun invokeContextAction(action: ContextAction): Single<ContextActionReply>
    fun selectRow(selection: BrowseSelection): Completable
    fun navigateBack(rootRow: BrowseRow): Completable
}
