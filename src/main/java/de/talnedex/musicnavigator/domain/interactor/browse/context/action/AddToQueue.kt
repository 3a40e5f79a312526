/*
 * Appends a browse row, either a single track or a whole list, to the end of the playback queue
 * through PreloadQueue. getAction builds an INVOKE action with an icon that depends on the row
 * type. execute ignores the action it receives and replies completed once the queue addition
 * finishes. getProgressReply separately builds a "adding" message whose single action is a copy
 * marked with value "execute"; execute itself never calls it.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyCompleted
import de.talnedex.musicnavigator.domain.model.ContextActionReplyProgress
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMessage
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

/**
 * Adds given albums or tracks to the end of the queue
 */
class AddToQueue @Inject constructor(
        private val translation: StringTranslation,
        private val preloadQueue: PreloadQueue
): StaticContextAction{

    /**
     * A TRACK row gets the single-track icon, and every other row type gets the list icon.
     */
    override fun getAction(row: BrowseRow) =
            ContextAction(
                    id = ACTION_ID,
                    path = row.path,
                    type = ContextActionType.INVOKE,
                    name = translation.get(StringTranslation.StringId.ADD_TO_QUEUE),
                    icon = if(row.type == BrowseRowType.TRACK) ContextActionIcon.QUEUE_ADD_TRACK else ContextActionIcon.QUEUE_ADD_LIST
            )

    override fun execute(action: ContextAction, row: BrowseRow?): Single<ContextActionReply> {
        // row!! throws a NullPointerException when no row is given. The completed reply waits for
        // the addition Completable, and a failed addition surfaces as the Single's error. The cast
        // widens the reply so the Single matches the interface's ContextActionReply type.
        return preloadQueue.addTrackToQueue(row!!, QueueAdditionType.AT_END).andThen(
                Single.just(ContextActionReplyCompleted( translation.get(StringTranslation.StringId.ADDED_TO_QUEUE)) as ContextActionReply)
        )
    }

    /**
     * The message is titled with the row's name. Its only action is the given action with value
     * set to "execute" and all other fields unchanged.
     */
    fun getProgressReply(action: ContextAction, row: BrowseRow): Single<ContextActionReplyProgress> {
        return Single.just(ContextActionReplyProgress(ContextMessage(
                path = action.path,
                title = row.name,
                text = translation.get(StringTranslation.StringId.ADDING_TO_QUEUE),
                actions = listOf(action.copy(value = "execute"))
        )))
    }

    companion object {
        const val ACTION_ID = "addToQueue"
    }
}
