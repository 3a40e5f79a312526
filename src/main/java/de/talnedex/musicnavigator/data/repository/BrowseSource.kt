/*
 * Contract for walking one browse tree. getRoot gives the top row for a play source, getList opens
 * a row as a list, and getRows fetches a window of that list's rows. The context menu, context
 * action and selection calls then act on rows or lists obtained this way.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * One browsable tree (device lists, Airable, UPnP servers, playlists, USB), addressed by row paths.
 */
interface BrowseSource {
    fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity>
    /**
     * The list comes as a Flowable rather than a Single, so callers must allow for more than one
     * emission for the same parent.
     */
    fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity>
    /**
     * from and to bound the slice of rows requested, so a long list can be read in windows.
     */
    fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>>
    fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity>
    fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity>
    fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity>
    fun selectRow(selection: BrowseSelectionEntity): Completable
}
