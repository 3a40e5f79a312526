/*
 * Shape of context actions that build their entry from a browse row and run it; execute may be
 * called without a row.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply

import io.reactivex.Single

interface StaticContextAction {
    fun getAction(row: BrowseRow): ContextAction
    fun execute(action: ContextAction, row: BrowseRow? = null): Single<ContextActionReply>
}
