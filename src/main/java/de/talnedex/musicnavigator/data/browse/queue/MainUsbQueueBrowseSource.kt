/*
 * Lists the local player's queue through the LocalQueueBrowseSource base class, but every row it
 * returns has its context menu flag cleared. Menu loading and action handling for those rows go to
 * the injected MainUsbBrowseSource instead.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.browse.usb.MainUsbBrowseSource
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Single

import javax.inject.Inject

/**
 * BrowseSource implementation for accessing the local player queue.
 *
 * Context menu handling is forwarded to the main USB browse source.
 */
class MainUsbQueueBrowseSource @Inject constructor(player: LocalPlayer, private val usbBrowseSource: MainUsbBrowseSource) : LocalQueueBrowseSource(player) {
    /**
     * The base class picks the rows for the given range and this only post-processes each emitted
     * list.
     */
    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
        return super.getRows(list, from, to)
                .map {
                    // Each row is copied with only hasContextMenu changed, so the base result is
                    // left as it was.
                    it.map {
                        // Queue rows are shown without the context menu marker
                        it.copy(hasContextMenu = false)
                    }
                }
    }

    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        // A menu can still be requested here even though the rows no longer advertise one.
        return usbBrowseSource.getQueueContextMenu(row)
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // Any action, whatever menu it came from, is passed on to the USB source.
        return usbBrowseSource.invokeContextAction(action)
    }
}
