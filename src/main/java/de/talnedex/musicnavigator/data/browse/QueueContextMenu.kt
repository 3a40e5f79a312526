/*
 * Offers "add to queue" and "add to queue next" context actions for eligible track rows and lists,
 * and runs them when one is chosen. getRowActions and getListActions check eligibility and build
 * both actions through the AddToQueue and AddToQueueNext interactors. They prefix each action id
 * with "queue:" so that canHandleAction can later claim the action. invokeAction strips that
 * prefix and sends the action to the matching interactor with a required non-null row. While
 * preloadQueue is executing, both builders return no actions.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.repository.ContextMenuHandler
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import io.reactivex.Single
import javax.inject.Inject

/**
 * Context menu handler that supports adding items to the playback queue
 */
class QueueContextMenu @Inject constructor(
        private val addToQueue: AddToQueue,
        private val addToQueueNext: AddToQueueNext,
        private val preloadQueue: PreloadQueue
) : ContextMenuHandler {

    companion object {
        /**
         * Combined with ':' this forms the id namespace, so an interactor id "addToQueue" is
         * published as "queue:addToQueue"; canHandleAction and invokeAction both depend on this
         * format.
         */
        const val PREFIX = "queue"
    }

    override fun getRowActions(row: BrowseRowEntity): List<ContextActionEntity> {
        // Eligibility is checked first; the preload state is only consulted for rows that could
        // show queue actions.
        return if (rowHasQueueActions(row)) {
            if (preloadQueue.isExecuting) {
                // Don't add items to the "add to queue" menu while the queue is populating.
                emptyList()
            } else {
                // Both actions come from the same row mapped to its domain form, in the order
                // addToQueue then addToQueueNext.
                listOf(
                    addToQueue.getAction(BrowseRowMapper.mapFromEntity(row)),
                    addToQueueNext.getAction(BrowseRowMapper.mapFromEntity(row))
                )
                .map {
                    // Namespace the item id to allow routing back to this implementation.
                    action ->
                    action.copy(id = "$PREFIX:${action.id}")
                }.map {
                    // The conversion to entity form happens after the id rewrite, so the returned
                    // entities carry the prefixed ids.
                    ContextMenuMapper.mapToActionEntity(it)
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * The list only decides eligibility; both actions are built for rootRow, so that row is what
     * gets queued.
     */
    override fun getListActions(list: BrowseListEntity, rootRow: BrowseRowEntity): List<ContextActionEntity> {
        return if (listHasQueueActions(list)) {
            if (preloadQueue.isExecuting) {
                // Don't add items to the "add to queue" menu while the queue is populating.
                emptyList()
            } else {
                listOf(
                        addToQueue.getAction(BrowseRowMapper.mapFromEntity(rootRow)),
                        addToQueueNext.getAction(BrowseRowMapper.mapFromEntity(rootRow))
                )
                .map {
                    // Namespace the item id to allow routing back to this implementation.
                    action ->
                    action.copy(id = "$PREFIX:${action.id}")
                }.map {
                    ContextMenuMapper.mapToActionEntity(it)
                }
            }
        } else {
            emptyList()
        }
    }

    override fun canHandleAction(action: ContextActionEntity): Boolean {
        // substringBefore takes the text before the first ':', e.g. "queue:addToQueue" gives
        // "queue"; an id without ':' is compared whole.
        return action.id.substringBefore(':') == PREFIX
    }

    override fun invokeAction(action: ContextActionEntity, row: BrowseRowEntity?): Single<ContextActionReplyEntity> {
        // Removes everything up to the first ':', so "queue:addToQueueNext" becomes
        // "addToQueueNext"; any other id produces an error Single instead of a thrown exception.
        val strippedActionId = action.id.substringAfter(':')
        return when (strippedActionId) {
            "addToQueue" -> invokeAddToQueue(row, action)
            "addToQueueNext" -> invokeAddToQueueNext(row, action)
            else -> Single.error(NotImplementedError("Unknown context action ${action.id}"))
        }
    }

    /**
     * Determine whether a track row reference supports the queue add actions
     */
    private fun rowHasQueueActions(row: BrowseRowEntity): Boolean {
        // Only enabled TRACK rows qualify, and only if the path matches neither pattern; each
        // pattern is searched anywhere in the path.
        return row.type == BrowseRowEntityType.TRACK &&
                !row.disabled &&
                !row.path.contains("airable.radio".toRegex()) &&
                !row.path.contains("feed".toRegex())
    }

    /**
     * Determine whether a list reference supports the queue add actions
     */
    private fun listHasQueueActions(list: BrowseListEntity): Boolean {
        // Lists must declare a context menu and must not match the radio pattern; unlike rows,
        // "feed" paths are not excluded here.
        return list.hasContextMenu && !list.path.contains("airable.radio".toRegex())
    }

    /**
     * Execute the requested context menu action
     */
    private fun invokeAddToQueue(row: BrowseRowEntity?, action: ContextActionEntity): Single<ContextActionReplyEntity>  {
        // This throws IllegalArgumentException at call time rather than inside the returned
        // Single, and it lets the calls below treat row as non-null.
        requireNotNull(row) {
            "Cannot perform action ${action.id} for nullable row."
        }

        // A null or empty value yields the interactor's progress reply, cast to
        // ContextActionReply, without running the add; a non-empty value runs execute.
        return if (action.value.isNullOrEmpty()) {
            addToQueue.getProgressReply(ContextMenuMapper.mapFromActionEntity(action), row = BrowseRowMapper.mapFromEntity(row)).map { ContextMenuMapper.mapToActionReply(it as ContextActionReply) }
        } else {
            addToQueue.execute(ContextMenuMapper.mapFromActionEntity(action), row = BrowseRowMapper.mapFromEntity(row)).map { ContextMenuMapper.mapToActionReply(it) }
        }
    }

    /**
     * Same null check and value-based split as invokeAddToQueue, but it uses the AddToQueueNext
     * interactor.
     */
    private fun invokeAddToQueueNext(row: BrowseRowEntity?, action: ContextActionEntity): Single<ContextActionReplyEntity>  {
        requireNotNull(row) {
            "Cannot perform action ${action.id} for nullable row."
        }

        return if (action.value.isNullOrEmpty()) {
            addToQueueNext.getProgressReply(ContextMenuMapper.mapFromActionEntity(action), row = BrowseRowMapper.mapFromEntity(row)).map { ContextMenuMapper.mapToActionReply(it as ContextActionReply) }
        } else {
            addToQueueNext.execute(ContextMenuMapper.mapFromActionEntity(action), row = BrowseRowMapper.mapFromEntity(row)).map { ContextMenuMapper.mapToActionReply(it) }
        }
    }
}
