/*
 * Narrows BrowseSource to queue use: the root, list-by-parent and list-level context menu calls
 * throw IllegalArgumentException, and callers obtain the queue's list through getQueueList
 * instead. Subclasses provide getQueueList and the remaining BrowseSource members.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.repository.BrowseSource
import io.reactivex.Flowable
import io.reactivex.Single

abstract class BrowseQueueSource : BrowseSource {
    /**
     * A queue has no browse root, so callers must not navigate into it from a play source.
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> {
        throw IllegalArgumentException("Don't required for BrowseQueueSources")
    }

    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> {
        throw IllegalArgumentException("Use getQueueList for BrowseQueueSources")
    }

    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
        throw IllegalArgumentException("Unable get listContextMenu for queue")
    }

    /**
     * Returns a stream, so each subclass can emit a new list whenever its queue changes.
     */
    abstract fun getQueueList(): Flowable<BrowseListEntity>
}
