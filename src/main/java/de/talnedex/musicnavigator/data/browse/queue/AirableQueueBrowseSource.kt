/*
 * Serves a queue whose list, rows and row selection come from the local player through
 * LocalQueueBrowseSource, while context menus and context actions for its rows go to
 * AirableBrowseSource. The companion groups seven QueueType values under one list.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import io.reactivex.Single
import javax.inject.Inject

class AirableQueueBrowseSource @Inject constructor(
    player: LocalPlayer,
    private val airableBrowseSource: AirableBrowseSource
) : LocalQueueBrowseSource(player) {

    companion object {
        /**
         * Holds seven QueueType values; the shown code here does not read it.
         */
        val AIRABLE_QUEUE_TYPES = listOf(
            QueueType.INTERNET_RADIO,
            QueueType.PODCASTS,
            QueueType.TIDAL,
            QueueType.QOBUZ,
            QueueType.DEEZER,
            QueueType.DEEZER_PROGRAM,
            QueueType.HIGHRESAUDIO
        )
    }

    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        // Queue rows use the queue-specific menu call on AirableBrowseSource, not its general row
        // menu.
        return airableBrowseSource.getQueueContextMenu(row)
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // Actions are forwarded unchanged, so the reply comes entirely from AirableBrowseSource.
        return airableBrowseSource.invokeContextAction(action)
    }
}
