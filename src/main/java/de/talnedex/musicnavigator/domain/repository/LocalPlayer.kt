/*
 * Declares the contract of the local playback queue. Rows enter through addQueueRows or saveQueue,
 * are read back in pages with getQueueRows, and are rearranged with moveTrack and removeTracks.
 * State such as active, busy, repeat and type is written through Completable setters and observed
 * through matching Flowable getters. postError and getErrors form the matching pair for errors.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.ProgramSkip
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.model.play.PlayControl

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface LocalPlayer {
    fun setQueueType(queueType: QueueType): Completable
    /**
     * sourceType defaults to null, so callers may pass only the rows and the Int sourceId.
     */
    fun addQueueRows(queueRows: List<BrowseRow>, sourceId: Int, sourceType: QueueType? = null): Completable
    fun clearQueue(): Completable
    fun getNewQueueEvent(): Flowable<Int>
    fun getQueueActive(): Flowable<Boolean>
    fun setQueueActive(state: Boolean): Completable
    fun resetQueueActive(): Completable
    fun getCurrentStreamInfo(): Flowable<String>
    fun getCurrentTrack(): Flowable<Int>
    fun getCurrentRow(): Flowable<BrowseRow>
    fun startFromTrack(sourceId: Int): Completable
    fun startFromRow(row: BrowseRow): Completable
    /**
     * skip and size select a window of the queue; for example, skip 20 with size 10 asks for the
     * third page of ten rows.
     */
    fun getQueueRows(skip: Int, size: Int): Single<List<BrowseRow>>
    fun getQueueSize(): Flowable<Int>
    fun moveTrack(move: TrackMove): Completable
    fun removeTracks(positions: List<Int>): Completable
    fun moveToNext(url: String): Completable
    fun skipsAvailable(): Flowable<Boolean>
    fun getQueueBusyState(): Flowable<Boolean>
    fun setQueueBusyState(state: Boolean): Completable
    fun getQueueStoppedState(): Flowable<Boolean>
    fun getQueueReady(): Flowable<Boolean>
    fun invokeControlAction(action: PlayControl): Completable
    fun getQueueDuration(): Flowable<Long>
    fun setQueueRepeatState(state: MediaRepeat): Completable
    fun getQueueRepeatState(): Flowable<MediaRepeat>
    fun getQueueType(): Flowable<QueueType>
    /**
     * Here the parameter named sourceId is a QueueType, unlike the Int sourceId of addQueueRows,
     * and saveQueueSize follows the same pattern.
     */
    fun saveQueue(queueRows: List<BrowseRow>, sourceId: QueueType): Completable
    fun saveQueueSize(size: Int, index: Int, sourceId: QueueType): Completable
    fun saveSkips(skips: ProgramSkip): Completable
    fun getErrors(): Flowable<Throwable>
    fun postError(throwable: Throwable): Completable
    /**
     * sourceId defaults to null here too, so the insert position can be requested from the
     * addition type alone.
     */
    fun getAddPosition(additionType: QueueAdditionType, sourceId: QueueType? = null): Single<Int>
}
