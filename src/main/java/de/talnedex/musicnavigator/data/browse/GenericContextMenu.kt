/*
 * Handles the context actions whose ids start with the "generic" prefix. Each row action id gets
 * that prefix added, so the dispatcher can later send the action back here through
 * canHandleAction. Invoking any claimed action replies with a close result.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCloseEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.repository.ContextMenuHandler
import de.talnedex.musicnavigator.domain.model.ContextAction
import io.reactivex.Single
import javax.inject.Inject

class GenericContextMenu @Inject constructor() : ContextMenuHandler {

    companion object {
        const val PREFIX = "generic"
    }


    override fun getRowActions(row: BrowseRowEntity): List<ContextActionEntity> {
        // The prefix namespaces each id, so "play" becomes "generic:play", and only then is the
        // action converted to its entity form.
        val actions = emptyList<ContextAction>().map {
            it.copy(id = "$PREFIX:${it.id}")
        }

        return actions.map {
            ContextMenuMapper.mapToActionEntity(it)
        }
    }

    override fun getListActions(
        list: BrowseListEntity,
        rootRow: BrowseRowEntity
    ): List<ContextActionEntity> {
        // No actions at the moment
        return emptyList()
    }

    override fun canHandleAction(action: ContextActionEntity): Boolean {
        // Compares the text before the first colon, so "generic:x" matches and an id with no colon
        // matches only if it equals "generic" exactly.
        return action.id.substringBefore(':') == PREFIX
    }

    override fun invokeAction(
        action: ContextActionEntity,
        row: BrowseRowEntity?
    ): Single<ContextActionReplyEntity> {
        // Strips only the first prefix, so "generic:a:b" gives "a:b".
        val id = action.id.substringAfter(':')
        // TODO handle actions

        // Everything ok
        return Single.just(ContextActionReplyCloseEntity())
    }
}
