/*
 * Calls that reorder or trim the queue, or that change repeat and shuffle, take the current track
 * index and return a NextTrackChange. Each edit is therefore reported relative to the track that
 * is playing. Readiness, size, duration, repeat state and skip availability are Flowables. Lookups
 * by position or path are one-shot Singles.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.domain.model.ProgramSkip

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Rows of one app-driven play queue, with their order, repeat/shuffle state and skips.
 */
interface QueueSource {
    /**
     * Plain call with no return value, unlike the other writes, so it cannot be chained into a
     * stream.
     */
    fun saveQueueSize(size: Int, firstRowIndex: Int)
    fun saveQueue(queueRows: List<BrowseRowEntity>): Completable
    fun addRows(rows: List<BrowseRowEntity>, position: Int): Completable
    /**
     * Synchronous Boolean, usable outside a reactive chain.
     */
    fun isQueueEmpty(): Boolean
    fun setSkipsCount(skips: ProgramSkip): Completable
    fun clearQueue(): Completable
    fun getQueueReady(): Flowable<Boolean>
    /**
     * Overloaded with the no-argument version below: this one streams and depends on the current
     * track, while the other is a one-shot Single.
     */
    fun getQueueSize(currentTrack: Int): Flowable<Int>
    fun getQueueDuration(): Flowable<Long>
    fun getQueueSize(): Single<Int>
    fun getQueueRows(from: Int, to: Int, currentTrack: Int): Single<List<BrowseRowEntity>>
    fun getRow(position: Int): Single<BrowseRowEntity>
    /**
     * backward defaults to false. The result is a Maybe, so it can complete without a row.
     */
    fun getNextEnabledRow(position: Int, backward: Boolean = false): Maybe<BrowseRowEntity>
    fun findRowPositionByPath(path: String): Single<Int>
    fun moveToNext(path: String, currentTrack: Int): Single<NextTrackChange>
    fun moveTrack(from: Int, to: Int, currentTrack: Int): Single<NextTrackChange>
    fun removeTracks(positions: List<Int>, currentTrack: Int): Single<NextTrackChange>
    fun getQueueRepeatState(): Flowable<MediaRepeatEntity>
    fun setQueueRepeatState(state: MediaRepeatEntity, currentTrack: Int): Single<NextTrackChange>
    fun toggleShuffle(currentTrack: Int): Single<NextTrackChange>
    fun toggleRepeat(currentTrack: Int): Single<NextTrackChange>
    fun skipAvailable(): Flowable<Boolean>
    fun skipTrack(): Single<Boolean>
    fun disableTrack(position: Int): Completable
}
