/*
 * Lists the local player's queue through LocalQueueBrowseSource with its rows left as the base
 * class returns them. Queue context menus and their actions are both delegated to the injected
 * UpnpBrowseSource.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Single

import javax.inject.Inject

/**
 * Implementation of a queue browse source that pulls the context menu handling from the UPNP source.
 */
class UpnpQueueBrowseSource @Inject constructor(
        player: LocalPlayer,
        private val upnpBrowseSource: UpnpBrowseSource
): LocalQueueBrowseSource(player) {
    /**
     * Uses the UPNP source's queue-specific menu instead of its regular row menu.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        return upnpBrowseSource.getContextMenuForQueue(row)
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // The action goes straight through, so any error from the UPNP source reaches the caller.
        return upnpBrowseSource.invokeContextAction(action)
    }
}
