/*
 * Inserts a browse row, either a track or a whole list, into the queue right after the current
 * track through PreloadQueue using AFTER_CURRENT. getAction builds an INVOKE action whose icon
 * depends on the row type. execute ignores the action and replies completed once the insertion
 * finishes. getProgressReply builds an "adding" message holding the action with value "execute".
 * The added and adding texts are the same string ids that AddToQueue uses, so the user sees the
 * same wording for both positions.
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
 * Adds given albums or tracks to the queue right after the current track
 */
class AddToQueueNext @Inject constructor(
        private val translation: StringTranslation,
        private val preloadQueue: PreloadQueue
): StaticContextAction{

    /**
     * A TRACK row shows the add-track-next icon, and any other row type shows the list variant.
     */
    override fun getAction(row: BrowseRow) =
            ContextAction(
                    id = ACTION_ID,
                    path = row.path,
                    type = ContextActionType.INVOKE,
                    name = translation.get(StringTranslation.StringId.ADD_TO_QUEUE_NEXT),
                    icon = if(row.type == BrowseRowType.TRACK) ContextActionIcon.ADD_TRACK_NEXT else ContextActionIcon.ADD_LIST_NEXT
            )

    override fun execute(action: ContextAction, row: BrowseRow?): Single<ContextActionReply> {
        // A null row throws immediately through !!. The completed reply follows only a successful
        // AFTER_CURRENT addition, otherwise the Single carries the addition's error. The cast
        // aligns the Single's type with ContextActionReply.
        return preloadQueue.addTrackToQueue(row!!, QueueAdditionType.AFTER_CURRENT).andThen(
                Single.just(ContextActionReplyCompleted( translation.get(StringTranslation.StringId.ADDED_TO_QUEUE)) as ContextActionReply)
        )
    }

    /**
     * The message is titled with the row name, and its sole action copies the given one with value
     * set to "execute".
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
        const val ACTION_ID = "addToQueueNext"
    }
}
