/*
 * Declares how context actions for browse rows and lists are listed, checked and run; listing is
 * synchronous, while invokeAction returns a Single reply.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity

import io.reactivex.Single

interface ContextMenuHandler {
    fun getRowActions(row: BrowseRowEntity) : List<ContextActionEntity>
    fun getListActions(list: BrowseListEntity, row: BrowseRowEntity) : List<ContextActionEntity>
    fun canHandleAction(action: ContextActionEntity): Boolean
    /**
     * row defaults to null, so an action can be invoked without a row.
     */
    fun invokeAction(action: ContextActionEntity, row: BrowseRowEntity? = null) : Single<ContextActionReplyEntity>
}
