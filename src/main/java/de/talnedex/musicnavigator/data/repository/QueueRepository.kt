/*
 * Declares the play queue store: rows, positions, repeat and shuffle, current track, size and
 * skips. Reads that change over time are Flowables, one-off reads are Singles, and writes are
 * Completables. Operations that can shift the upcoming track, such as setting or toggling repeat,
 * toggling shuffle, removing and moving tracks, return a Single NextTrackChange.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.ProgramSkip
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.TrackMove

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface QueueRepository {

    fun getQueueReady(): Flowable<Boolean>

    fun getNewQueueEvent(): Flowable<Int>

    fun setQueueType(mediaType: MediaType)

    fun getQueueRows(from: Int, to: Int): Single<List<BrowseRow>>

    /**
     * type defaults to null, so callers can ask for an add position without naming a queue type.
     */
    fun getAddPosition(addOp: QueueAdditionType, type: QueueType? = null): Single<Int>

    /**
     * Returns a Maybe, so it may yield no row at all; getPrevEnabledRow has the same shape.
     */
    fun getNextEnabledRow(previousRowNumber: Int): Maybe<BrowseRow>

    fun getPrevEnabledRow(previousRowNumber: Int): Maybe<BrowseRow>

    fun setQueueRepeatState(mediaRepeat: MediaRepeat) : Single<NextTrackChange>

    fun getQueueRepeatState(): Flowable<MediaRepeat>

    fun removeTracks(positions : List<Int>) : Single<NextTrackChange>

    fun getQueueDuration(): Flowable<Long>

    fun startFromRow(row: BrowseRow): Completable

    fun startFromTrack(position: Int): Completable

    fun getQueueType(): Flowable<QueueType>

    fun moveTrack(trackMove: TrackMove): Single<NextTrackChange>

    fun clearQueue(): Completable

    fun getQueueActive(): Flowable<Boolean>

    fun setQueueActive(queueFlag : Boolean): Completable

    /**
     * A one-shot Single read, while getQueueSize is a Flowable that can emit as the size changes.
     */
    fun getActualQueueSize(): Single<Int>

    fun getQueueSize(): Flowable<Int>

    fun saveQueueSize(size: Int, currentRowNumber : Int, queueType: QueueType): Completable

    fun saveQueue(queueRows: List<BrowseRow>, queueType: QueueType): Completable

    fun skipsAvailable(): Flowable<Boolean>

    /**
     * queueType is nullable here, unlike saveQueue, which requires one.
     */
    fun addQueueRows(rows: List<BrowseRow>, position: Int, queueType: QueueType?): Single<Boolean>

    fun moveToNext(url: String): Single<Boolean>

    fun skipToNext(): Single<Boolean>

    fun skipToPrev() : Single<Boolean>

    fun toggleRepeat() : Single<NextTrackChange>

    fun toggleShuffle() : Single<NextTrackChange>

    fun getCurrentTrack(): Flowable<Int>

    fun setCurrentTrack(positionInQueue: Int) : Completable

    /**
     * Both increment and decrement return a Single Int rather than a Completable.
     */
    fun incrementCurrentTrack() : Single<Int>

    fun decrementCurrentTrack() : Single<Int>

    fun disableTrack(trackPosition: Int) : Completable

    fun saveSkips(programSkip: ProgramSkip) : Completable

    fun getCurrentRow(): Flowable<BrowseRow>

    /**
     * Takes a Throwable, while getErrors exposes a Flowable of Throwables.
     */
    fun onError(exception: Throwable)

    fun getErrors(): Flowable<Throwable>
}
