/*
 * Two send methods push one browse row, at an index and for a queue type, to a source and return a
 * Completable. Two Flowables report stream info strings and whether the source is switching.
 */
package de.talnedex.musicnavigator.data.queue.local_queue

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.domain.model.QueueType

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Hands the tracks of the app-driven queue to the device.
 */
interface TrackInfoSender {
    fun sendAirableTrackInfo(sourceId: Int, row: BrowseRowEntity, index: Int, queueType: QueueType): Completable
    fun sendUpnpTrackInfo(sourceId: Int, row: BrowseRowEntity, index: Int, queueType: QueueType): Completable
    fun streamInfo(): Flowable<String>
    fun isSourceSwitching(): Flowable<Boolean>
}
