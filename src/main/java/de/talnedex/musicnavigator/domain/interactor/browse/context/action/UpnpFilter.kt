/*
 * Provides a filter entry for a browse row's context menu. Choosing it only returns a show-filter
 * reply and touches no repository.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyShowFilter
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

class UpnpFilter @Inject constructor(
    private val translation: StringTranslation
) : StaticContextAction {

    companion object {
        const val ACTION_ID = "upnp_filter"
    }

    override fun getAction(row: BrowseRow): ContextAction {
        return ContextAction(
            ACTION_ID,
            row.path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.FILTER),
            ContextActionIcon.FILTER
        )
    }

    /**
     * Both arguments are ignored. Every call returns a new ContextActionReplyShowFilter at once,
     * so the reply never depends on the row or the action's value.
     */
    override fun execute(action: ContextAction, row: BrowseRow?) : Single<ContextActionReply> {
        return Single.just(
            ContextActionReplyShowFilter()
        )
    }
}
