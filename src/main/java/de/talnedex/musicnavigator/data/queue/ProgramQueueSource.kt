/*
 * Keeps a program queue in memory as a QueueList that each write replaces with a new value, and
 * announces every change through BehaviorSubjects so that readers can wait for data that has not
 * arrived yet. saveQueueSize sets the size, saveQueue, addRows and disableTrack change the rows,
 * and each of these except saveQueueSize signals queueRowsChange. getRow, findRowPositionByPath,
 * getNextEnabledRow and getQueueRows read queueList only after such a signal. The remaining skip
 * allowance lives in skipsSubject, and skipTrack replaces it with the allowance fetched from
 * airableResourceManager. Reordering, removal, shuffle and repeat changes return an error.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.mapper.AirableProgramSkipMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
import de.talnedex.musicnavigator.data.model.airable.AirableSkipEntity
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.data.model.queue.QueueList
import de.talnedex.musicnavigator.data.model.queue.QueueRepeatState
import de.talnedex.musicnavigator.data.repository.QueueSource
import de.talnedex.musicnavigator.domain.model.ProgramSkip

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class ProgramQueueSource(
    private val airableResourceManager: AirableResourceManager
) : QueueSource {

    private val skipsSubject = BehaviorSubject.create<ProgramSkip>()
    /**
     * A size of -1 marks the state before any queue is set. isQueueEmpty compares the size with 0,
     * so it is false in this state.
     */
    private var queueList: QueueList = QueueList(-1)
    private val queueReadySubject = BehaviorSubject.create<Boolean>()
    private val queueSizeChange = BehaviorSubject.create<Int>()
    private val queueRowsChange = BehaviorSubject.create<Unit>()
    /**
     * Because this subject is created with a default, its value is never null, and
     * getNextEnabledRow relies on that with its !! read.
     */
    private val queueRepeatState =
        BehaviorSubject.createDefault(QueueRepeatState(false, false))

    override fun saveQueueSize(size: Int, firstRowIndex: Int) {
        queueList = QueueList(size, firstRowIndex)
        queueSizeChange.onNext(size)
    }

    override fun saveQueue(queueRows: List<BrowseRowEntity>): Completable {
        return Completable.fromAction {
            queueList = queueList.saveChunk(queueRows)
            // Readiness follows isLoaded of the merged chunks, so a queue that is only partly
            // fetched reports false here.
            queueReadySubject.onNext(queueList.isLoaded)
            queueRowsChange.onNext(Unit)
        }
    }

    override fun addRows(rows: List<BrowseRowEntity>, position: Int): Completable {
        return Completable.fromAction {
            println("ProgramQueueSource: addRows: rows size = ${rows.size}, position = $position")
            queueList = queueList.addQueueChunk(rows, position)

            // addRows can change the size, so it is published again before the rows signal.
            queueSizeChange.onNext(queueList.size)
            queueReadySubject.onNext(queueList.isLoaded)
            queueRowsChange.onNext(Unit)
        }
    }

    override fun setSkipsCount(skips: ProgramSkip): Completable {
        return Completable.fromAction { skipsSubject.onNext(skips) }
    }

    override fun isQueueEmpty(): Boolean = queueList.size == 0

    override fun clearQueue(): Completable {
        return Completable.fromAction {
            println("ProgramQueueSource: clearQueue")
            // The list is reset to -1 but 0 is emitted, so getQueueSize(currentTrack) still emits
            // after a clear because it drops only -1.
            queueList = QueueList(-1)
            queueSizeChange.onNext(0)
            queueRowsChange.onNext(Unit)
        }
    }

    override fun getQueueReady(): Flowable<Boolean> {
        return queueReadySubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The real size is ignored. Each accepted emission maps to currentTrack + 1, so with current
     * track 4 observers see 5, and the queue seems to end at the current track.
     */
    override fun getQueueSize(currentTrack: Int): Flowable<Int> {
        return queueSizeChange.toFlowable(BackpressureStrategy.LATEST)
            .filter { it != -1 }
            .map { currentTrack + 1 }
            .doOnNext { println("ProgramQueueSource: getQueueSize: current = $currentTrack, size = ${queueSizeChange.value}, return = $it") }
    }

    override fun getQueueDuration(): Flowable<Long> {
        return Flowable.just(-1L)
    }

    override fun getQueueSize(): Single<Int> {
        return Single.just(queueList.size)
    }

    override fun getQueueRows(from: Int, to: Int, currentTrack: Int): Single<List<BrowseRowEntity>> {
        // Rows after the current track are cut off. For example, from 0, to 10 and current 3 give
        // end 4, while to 2 and current 3 keep end 2.
        val end = if (currentTrack <= to) currentTrack + 1 else to
        println("ProgramQueueSource: getQueueRows: from = $from, to = $to, current = $currentTrack, end = $end")
        // Merging the present snapshot with later row changes lets a call made before any chunk
        // arrives wait for data. The filter on isNotEmpty then makes firstOrError take the first
        // non-empty result.
        return Flowable.merge(
            Flowable.just(queueList),
            queueRowsChange.toFlowable(BackpressureStrategy.LATEST)
                .filter { queueList.rows.isNotEmpty() }
                .map { queueList }
        )
            .map { it.getRows(from, end) }
            .map { rows -> rows.map { entity -> entity.copy(disabled = entity.index != currentTrack) } }
            .filter { it.isNotEmpty() }
            .doOnNext {
                println(
                    "ProgramQueueSource: getQueueRows: count = ${it.size}, rows = ${it.joinToString {
                        "(${it.name}, index = ${it.index}), disabled = ${it.disabled}"
                    }}"
                )
            }
            .firstOrError()
    }

    /**
     * queueRowsChange replays its last signal, so loaded rows are returned at once. Otherwise the
     * call waits until a write makes the list longer than position.
     */
    override fun getRow(position: Int): Single<BrowseRowEntity> {
        return queueRowsChange
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { queueList.rows.size > position }
            .map { queueList.rows[position] }
            .firstOrError()
    }

    /**
     * Each row change re-runs the lookup, and the Single succeeds on the first change that holds a
     * row with this path.
     */
    override fun findRowPositionByPath(path: String): Single<Int> {
        return queueRowsChange
            .toFlowable(BackpressureStrategy.LATEST)
            .map { queueList.getRowByPath(path)?.index ?: -1 }
            .filter { it != -1 }
            .firstOrError()
    }


    /**
     * backward is only logged. The scan always runs forward from position to the end of the list.
     * take(1) means a single snapshot is checked, so the Maybe completes empty when none of its
     * rows is enabled.
     */
    override fun getNextEnabledRow(position: Int, backward: Boolean): Maybe<BrowseRowEntity> {
        println("ProgramQueueSource: getNextEnabledRow: position = $position")
        return queueRowsChange
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { queueList.rows.size > position }
            .take(1)
            .map {
                var rows = queueList.getRows(position, queueList.size)

                val repeatState: QueueRepeatState = queueRepeatState.value!!
                if (repeatState.repeat) {
                    // append the whole queue again to wrap around
                    rows = rows.toMutableList()
                    // With repeat on, the whole list is appended. For example, at position 3 of 5
                    // rows the scan covers rows 3 and 4 and then rows 0 to 4.
                    rows.addAll(queueList.rows)
                }

                rows
            }
            .doOnNext {
                println("queue playback/source/getNextRow: position = $position, backward = $backward, rows = [${
                    it.joinToString {
                        "(${it.index}, ${it.name}, ${it.disabled})"
                    }
                }]")
            }
            .flatMap {
                val enabledRow = it.firstOrNull { row -> !row.disabled }
                if (enabledRow != null) {
                    Flowable.just(enabledRow)
                } else {
                    Flowable.empty()
                }
            }
            .firstElement()
    }

    override fun moveToNext(path: String, currentTrack: Int): Single<NextTrackChange> {
        // Unsupported operations return Single.error instead of throwing, so the failure reaches
        // the subscriber's error path.
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun moveTrack(from: Int, to: Int, currentTrack: Int): Single<NextTrackChange> {
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun removeTracks(positions: List<Int>, currentTrack: Int): Single<NextTrackChange> {
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun getQueueRepeatState(): Flowable<MediaRepeatEntity> {
        return queueRepeatState.toFlowable(BackpressureStrategy.LATEST).map { it.mediaRepeatState }
    }

    override fun setQueueRepeatState(state: MediaRepeatEntity, currentTrack: Int): Single<NextTrackChange> {
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun toggleShuffle(currentTrack: Int): Single<NextTrackChange> {
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun toggleRepeat(currentTrack: Int): Single<NextTrackChange> {
        return Single.error(NotImplementedError("Not supported for program queue"))
    }

    override fun skipAvailable(): Flowable<Boolean> {
        return skipsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { println("ProgramQueueSource: skips = $it") }
            .map { it.infinite || it.available!! > 0 }
    }

    /**
     * The call waits for setSkipsCount to have run at least once, and it then reads the latest
     * allowance.
     */
    override fun skipTrack(): Single<Boolean> {
        return skipsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .firstOrError()
            .flatMap { skips ->
                println("ProgramQueueSource: skipToNext skips = ${skips}")
                // An infinite allowance skips without a network call.
                if (skips.infinite) {
                    Single.just(true)
                } else if (skips.available == null || skips.available != 0) {
                    airableResourceManager.getResource(skips.url!!)
                        .map { it as AirableSkipEntity }
                        .map { AirableProgramSkipMapper.mapFromRemote(it) }
                        .doOnSuccess { skipsSubject.onNext(it) }
                        .map { true }
                }
                else {
                    // A count of exactly zero refuses the skip without a fetch.
                    Single.just(false)
                }
            }
    }

    override fun disableTrack(position: Int): Completable {
        return Completable.fromAction {
            // After disabling, both size and rows are re-emitted, so pending getQueueRows and
            // getNextEnabledRow calls see the changed disabled flags.
            queueList = queueList.disableTrack(position)

            queueSizeChange.onNext(queueList.size)
            queueRowsChange.onNext(Unit)
        }
    }
}
