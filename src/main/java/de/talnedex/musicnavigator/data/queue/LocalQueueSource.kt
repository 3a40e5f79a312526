/*
 * Keeps a playback queue in memory for the QueueSource interface, using one QueueList field that
 * every mutation replaces with the result of a QueueList call. BehaviorSubjects broadcast the
 * list's size, a rows-changed signal, the repeat state and a readiness flag. saveQueueSize resets
 * the list before saveQueue or addRows fill it, and readers such as getRow or
 * findRowPositionByPath wait on the rows-changed signal until the rows they need exist. Lambdas
 * read queueList when they run, not when they are built, so subscribers always see the latest
 * list. Reordering operations return a NextTrackChange that holds the index the current track
 * should take next.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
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

/**
 * In memory queue service
 */
class LocalQueueSource : QueueSource {

    private var queueList: QueueList =
        QueueList(0)

    /**
     * Has no initial value, so getQueueReady subscribers receive nothing until the first
     * saveQueueSize, saveQueue, addRows or clearQueue.
     */
    private val queueReadySubject = BehaviorSubject.create<Boolean>()

    /**
     * Starts at the empty list's size; getQueueSize hides any -1 emitted here.
     */
    private val queueSizeChange = BehaviorSubject.createDefault(queueList.size)
    /**
     * Has no default, so row readers that subscribe before the first chunk block until one
     * arrives; after that each new subscriber is replayed the latest signal at once.
     */
    private val queueRowsChange = BehaviorSubject.create<Unit>()
    /**
     * Created with a default so that getNextEnabledRow's value!! always finds a value.
     */
    private val queueRepeatState = BehaviorSubject.createDefault(queueList.repeatState)

    /**
     * Publishes the announced size even though the list is reset to empty, so the getQueueSize()
     * Single reports 0 here while the size stream reports size; readiness is set false until rows
     * arrive.
     */
    override fun saveQueueSize(size: Int, firstRowIndex: Int) {
        println("LocalQueueSource: saveQueueSize: size = $size, firstRow = $firstRowIndex")
        queueList = QueueList(0, firstRowIndex)
        queueSizeChange.onNext(size)
        queueRepeatState.onNext(queueList.repeatState)
        queueReadySubject.onNext(false)
    }

    override fun saveQueue(queueRows: List<BrowseRowEntity>): Completable =
        Completable.fromAction {
            // saveQueueSize leaves the list empty (no placeholder slots to fill): the rows are added to it.
            queueList = queueList.addQueueChunk(queueRows, 0)
            // The queue counts as ready only once QueueList reports itself loaded.
            if (queueList.isLoaded) {
                queueReadySubject.onNext(true)
            } else {
                queueReadySubject.onNext(false)
            }
            // Signalled last, so readers woken by it also see the updated readiness.
            queueRowsChange.onNext(Unit)
        }

    override fun addRows(rows: List<BrowseRowEntity>, position: Int): Completable =
        Completable.fromAction {
            println("LocalQueueSource: addRows: rows size = ${rows.size}, position = $position")
            // Size is republished from the list itself, not from rows.size.
            queueList = queueList.addQueueChunk(rows, position)
            queueSizeChange.onNext(queueList.size)
            queueReadySubject.onNext(queueList.isLoaded)
            queueRowsChange.onNext(Unit)
        }

    override fun isQueueEmpty(): Boolean =
        queueList.size == 0

    /**
     * Fails at once with NotImplementedError for every subscriber.
     */
    override fun setSkipsCount(skips: ProgramSkip): Completable =
        Completable.error(NotImplementedError("Not supported for regular queue"))

    override fun clearQueue(): Completable =
        Completable.fromAction {
            println("LocalQueueSource: clearQueue")
            queueList = QueueList(0)
            queueSizeChange.onNext(0)
            queueRepeatState.onNext(queueList.repeatState)
            queueReadySubject.onNext(false)
        }

    override fun getQueueReady(): Flowable<Boolean> =
        queueReadySubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Because the subject replays, a new subscriber gets the latest size immediately.
     */
    override fun getQueueSize(currentTrack: Int): Flowable<Int> =
        queueSizeChange
            .toFlowable(BackpressureStrategy.LATEST)
            .filter {it != -1}

    /**
     * Size changes are mapped to Unit so both sources can merge. Duration is recomputed from the
     * current list on each signal, and it is emitted at once on subscribe because the size subject
     * has a default.
     */
    override fun getQueueDuration(): Flowable<Long> =
        Flowable.merge(
            queueSizeChange
                .toFlowable(BackpressureStrategy.LATEST)
                .map {} ,
            queueRowsChange.toFlowable(BackpressureStrategy.LATEST)
        ).map { queueList.duration }


    /**
     * Single.just evaluates its argument at call time, so this is a snapshot of the size when the
     * method is called, not when it is subscribed.
     */
    override fun getQueueSize(): Single<Int> = Single.just(queueList.size)

    /**
     * First tries the list as it is at call time, then retries on each rows-changed signal. The
     * first non-empty slice wins, so asking for rows 0 to 10 of an empty queue waits until a chunk
     * arrives. The subjects never complete, so this waits rather than failing.
     */
    override fun getQueueRows(from: Int, to: Int, currentTrack: Int): Single<List<BrowseRowEntity>> =
        Flowable.merge(
                Flowable.just(queueList),
                queueRowsChange
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { !queueList.rows.isEmpty() }
                    .map { queueList }
            )
            .map { it.getRows(from, to) }
            .filter { it.isNotEmpty() }
            .doOnNext {
                println("QueueRepo: getQueueRows: count = ${it.size}, rows = [${it.joinToString { "(${it.index}, ${it.name})" }}]")
            }
            .firstOrError()

    /**
     * Waits until the list has more than position rows; for example, position 5 over three loaded
     * rows waits for a later chunk.
     */
    override fun getRow(position: Int): Single<BrowseRowEntity> =
        queueRowsChange
            .toFlowable(BackpressureStrategy.LATEST)
            .filter {queueList.rows.size > position}
            .map { queueList.rows[position] }
            .firstOrError()

    /**
     * Uses only the first rows-changed signal that has enough rows. Candidates are the slice after
     * position (forward) or the reversed slice up to it (backward). With repeat on, the whole list
     * is appended in the same direction, so the search wraps round. The first enabled row is
     * returned; if all are disabled, the Maybe completes empty.
     */
    override fun getNextEnabledRow(position: Int, backward: Boolean): Maybe<BrowseRowEntity> =
        queueRowsChange.toFlowable(BackpressureStrategy.LATEST)
            .filter {queueList.rows.size > position}
            .take(1)
            .map { if (backward) queueList.getRows(0, position + 1).reversed() else queueList.getRows(position, queueList.size)}
            .map {
                if (queueRepeatState.value!!.repeat) {
                    val mergedList = it.toMutableList()
                    if (backward) mergedList.addAll(queueList.rows.reversed()) else mergedList.addAll(queueList.rows)
                    mergedList
                } else {
                    it
                }
            }
            .doOnNext {
                println("queue playback/source/getNextRow: position = $position, backward = $backward, rows = [${it.joinToString { "(${it.index}, ${it.name}, ${it.disabled})" }}]")
            }
            .flatMap {
                val result = it.firstOrNull { !it.disabled }
                if (result != null)
                    Flowable.just(result)
                else
                    Flowable.empty()
            }
            .firstElement()

    /**
     * Waits until a row with this path appears and then returns its index.
     */
    override fun findRowPositionByPath(path: String): Single<Int> {
        return queueRowsChange
            .toFlowable(BackpressureStrategy.LATEST)
            .map { queueList.getRowByPath(path)?.index ?: -1 }
            .filter { it != -1 }
            .firstOrError()
    }

    /**
     * Moves the track with this path to just after the current track. For example, with current 5
     * and the track at 2, removing row 2 shifts the current track to 4, the track moves to 5, and
     * 4 is reported. With the track at 8 it moves to 6 and the current stays 5. An unknown path or
     * the current track itself gives IGNORE_EVENT.
     */
    override fun moveToNext(path: String, currentTrack: Int): Single<NextTrackChange> =
        Single.fromCallable {
            val track = queueList.getRowByPath(path)
            if (track != null) {
                val trackPosition = track.index
                if (currentTrack == trackPosition) {
                    NextTrackChange(
                        newZero = NextTrackChange.IGNORE_EVENT
                    )
                } else {
                    var NextTrackPosition = currentTrack
                    if (NextTrackPosition >= trackPosition) {
                        NextTrackPosition = Math.max(NextTrackPosition-1, 0)
                    }
                    queueList = queueList.moveTrack(trackPosition, NextTrackPosition + 1)
                    queueSizeChange.onNext(queueList.size)
                    queueRowsChange.onNext(Unit)
                    NextTrackChange(
                        newZero = NextTrackPosition
                    )
                }
            } else {
                NextTrackChange(
                    newZero = NextTrackChange.IGNORE_EVENT
                )
            }
        }

    /**
     * Works out where the current track lands after the move. Moving 7 to 2 with current 4 shifts
     * it up to 5, and moving 1 to 6 with current 3 shifts it down to 2. If the current track is
     * the moved one, it becomes to. If it sits at to, it shifts away from from; for example, from
     * 5 to 2 with current 2 gives 3.
     */
    override fun moveTrack(from: Int, to: Int, currentTrack: Int): Single<NextTrackChange> = Single.fromCallable {

        println("LocalQueueSource: moveTrack: from = $from, to = $to, current = $currentTrack")

        var currentPosition = currentTrack
        when {
            (to + 1 <= currentTrack && from - 1 >= currentTrack) -> currentPosition += 1
            (from + 1 <= currentTrack && to - 1 >= currentTrack) -> currentPosition -= 1
            currentTrack == from -> currentPosition = to
            currentTrack == to -> {
                currentPosition = if (from >= to) currentPosition + 1 else currentPosition - 1
            }
        }

        println("LocalQueueSource: moveTrack: currentPosition = $currentPosition")

        queueList = queueList.moveTrack(from, to)
        queueSizeChange.onNext(queueList.size)
        queueRowsChange.onNext(Unit)
        NextTrackChange(
            newZero = currentPosition
        )
    }

    /**
     * The new current index is the old one minus the number of removed positions below it; for
     * example, removing [1, 3, 6] with current 4 gives 2. If the current track itself was removed,
     * playFromZero tells the player to restart at that index.
     */
    override fun removeTracks(positions: List<Int>, currentTrack: Int): Single<NextTrackChange> = Single.fromCallable {

            val currentIsDeleted = positions.contains(currentTrack)

            var currentPosition = currentTrack
            if (positions.any {it < currentTrack})
                currentPosition -= positions.count { it < currentTrack }

            println("LocalQueueSource: removeTrack: before = ${queueList.toString()}")
            queueList = queueList.removeTracks(positions)
            println("LocalQueueSource: removeTrack: after  = ${queueList.toString()}")

            queueSizeChange.onNext(queueList.size)
            queueRowsChange.onNext(Unit)

            // Removing every row stops playback.
            if (queueList.size == 0) {
                NextTrackChange(
                    newZero = NextTrackChange.STOP_PLAYBACK
                )
            } else {

                val repeat = queueRepeatState.value?.repeat ?: false

                // An index that falls past the end wraps to 0 under repeat and stops playback
                // otherwise.
                NextTrackChange(
                    newZero = if (currentPosition >= queueList.size) (if (repeat) 0 else NextTrackChange.STOP_PLAYBACK) else currentPosition,
                    playFromZero = currentIsDeleted
                )
            }
        }

    override fun getQueueRepeatState(): Flowable<MediaRepeatEntity> =
        queueRepeatState.toFlowable(BackpressureStrategy.LATEST).map { it.mediaRepeatState }


    /**
     * The current state is captured at call time. An unchanged state is ignored. A change in
     * shuffle runs toggleShuffle first and then applies the full new state, so repeat and shuffle
     * end up matching the request. Otherwise only repeat changes, reporting the current track for
     * single repeat and otherwise the last index.
     */
    override fun setQueueRepeatState(state: MediaRepeatEntity, currentTrack: Int): Single<NextTrackChange> =
        Single.just(queueList.repeatState to QueueRepeatState.fromMediaRepeatState(state))
            .flatMap { (current, newState) ->
                println("LocalQueueSource: setQueueRepeatState: current = ${current.mediaRepeatState}, new = ${newState.mediaRepeatState}")
                when {
                    current.mediaRepeatState == newState.mediaRepeatState -> {
                        println("LocalQueueSource: setQueueRepeatState: ignore")
                        Single.just(NextTrackChange(
                            newZero = NextTrackChange.IGNORE_EVENT
                        ))
                    }

                    current.shuffled != newState.shuffled -> {
                        toggleShuffle(currentTrack)
                            .map {
                                queueList = queueList.setRepeat(newState)
                                queueRepeatState.onNext(queueList.repeatState)
                                it
                            }
                    }
                    else -> {
                        println("LocalQueueSource: setQueueRepeatState: setRepeat state $newState")
                        queueList = queueList.setRepeat(newState)
                        queueRepeatState.onNext(queueList.repeatState)
                        Single.just(NextTrackChange(
                            newZero = if (queueList.repeatState.single) currentTrack else queueList.size - 1,
                            repeatChanged = true
                        ))
                    }
                }
            }

    /**
     * currentTrack must be a valid row index; otherwise rows[currentTrack] throws, and
     * fromCallable turns that into an error of the Single.
     */
    override fun toggleShuffle(currentTrack: Int): Single<NextTrackChange> =
        Single.fromCallable {
            println("LocalQueueSource: currentTrack = $currentTrack")
            // The path is saved so the track can be found again after restoring direct order.
            val currentPath = queueList.rows[currentTrack].path
            println("LocalQueueSource: shuffle: before = ${queueList.toString()}")
            queueList = if (queueList.repeatState.shuffled) {
                queueList.toDirectOrder()
            } else {
                queueList.toShuffledOrder(currentTrack)
            }
            println("LocalQueueSource: shuffle: after = ${queueList.toString()}")

            queueRepeatState.onNext(queueList.repeatState)
            queueSizeChange.onNext(queueList.size)
            queueRowsChange.onNext(Unit)

            // In shuffled order 0 is reported as the new current index; in direct order the saved
            // path is looked up, falling back to 0 if it is missing.
            NextTrackChange(
                newZero = if (queueList.repeatState.shuffled) 0 else queueList.getRowByPath(currentPath)?.index ?: 0,
                shuffleChanged = true
            )
        }

    /**
     * Reports the current track for single repeat and otherwise the last index, as in
     * setQueueRepeatState.
     */
    override fun toggleRepeat(currentTrack: Int): Single<NextTrackChange> =
        Single.fromCallable{
            println("LocalQueueSource: toggleRepeat")
            queueList = queueList.toggleRepeat()
            queueRepeatState.onNext(queueList.repeatState)
            NextTrackChange(
                newZero = if (queueList.repeatState.single) currentTrack else queueList.size - 1,
                repeatChanged = true
            )
        }

    /**
     * Never emits, so skip availability never changes for this source.
     */
    override fun skipAvailable(): Flowable<Boolean> = Flowable.never()

    override fun skipTrack(): Single<Boolean> =
        Single.error(NotImplementedError("Not supported for program queue"))

    /**
     * The rows-changed signal lets waiting row readers re-check which rows are enabled.
     */
    override fun disableTrack(position: Int): Completable =
        Completable.fromAction {
            queueList = queueList.disableTrack(position)
            queueSizeChange.onNext(queueList.size)
            queueRowsChange.onNext(Unit)
        }

}
