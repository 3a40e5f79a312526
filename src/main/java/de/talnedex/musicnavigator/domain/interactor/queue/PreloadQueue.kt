/*
 * Fills the local player's queue with rows from a browse list, loading them in chunks until a
 * window of up to QUEUE_SIZE rows has been fetched. `execute` and `addTrackToQueue` both reset
 * shared state, compute the window with `calcLoadBounds` and then run `loadSequence`. That
 * sequence loads the first request, records which list indexes arrived in `loadedRows`, and pushes
 * the next gap to fill through `eventsSubject` until nothing is missing. Each non-empty batch of
 * tracks is handed to the player. `execute` also starts playback once the selected row has
 * arrived.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.TreeMap

import javax.inject.Inject

class PreloadQueue @Inject constructor(
    private val player: LocalPlayer
) {

    /**
     * Must be assigned before any public method runs, or the lateinit access throws.
     */
    lateinit var browseRepository: BrowseRepository

    private lateinit var loadRequest: LoadRequest
    private var preloadSize = 0
    /**
     * Keys are list indexes. Non-track rows are stored too, so they count toward `isFullyLoaded`.
     */
    private var loadedRows: TreeMap<Int, BrowseRow> = TreeMap()
    private lateinit var eventsSubject: BehaviorSubject<LoadRequest>
    private lateinit var selection: BrowseSelection
    private var playbackStarted = false
    private var firstRow = 0

    /**
     * Per RxJava 2 `BehaviorSubject.hasValue`, this is true only while a follow-up request has
     * been emitted and the subject has not completed or errored.
     */
    val isExecuting
        get() = if (::eventsSubject.isInitialized) eventsSubject.hasValue() else false

    /**
     * A track row is added on its own. Any other row is opened as a browse list, and only the
     * first emission of that list is loaded.
     */
    fun addTrackToQueue(
        baseRow: BrowseRow,
        additionType: QueueAdditionType
    ): Completable =
        Single.just(baseRow)
            .flatMapCompletable { row ->
                when (row.type) {
                    BrowseRowType.TRACK -> loadOneTrack(row, additionType)
                    else -> browseRepository
                        .getBrowseList(row, true)
                        .take(1)
                        .flatMapCompletable { list ->
                            loadList(list, additionType)
                        }
                }
            }

    private fun loadOneTrack(
        row: BrowseRow,
        additionType: QueueAdditionType
    ): Completable =
        player
            .getAddPosition(additionType)
            .flatMapCompletable { identifier ->
                player.addQueueRows(listOf(row), identifier)
            }


    /**
     * Fetches rows 0..1 only to get a first row for the selection, so the window starts at the top
     * of the list (or at `firstPlayable`). An empty list completes without loading anything.
     * Unlike `execute`, this never starts playback.
     */
    private fun loadList(
        browseList: BrowseList,
        additionType: QueueAdditionType
    ): Completable {
        reset()

        return browseRepository
            .getBrowseRows(
                list = browseList,
                from = 0,
                to = 1
            )
            .filter { it.isNotEmpty() }
            .map { BrowseSelection(it.first(), browseList) }
            .flatMapCompletable { selectValues ->
                selection = selectValues
                // Must run after `selection` is set, since the bounds depend on its list size and
                // row index.
                calcLoadBounds()
                player
                    .getAddPosition(additionType)
                    .flatMapCompletable { initialPositon ->
                        loadSequence()
                            .doOnNext {
                                log("all count = ${loadedRows.size}, rows = ${loadedRows.keys}")
                            }
                            .doOnNext { rows ->
                                log("rows = (${rows.joinToString { "(${it.index}, ${it.name})" }})")
                            }
                            .flatMapCompletable { rows ->

                                if (isFullyLoaded()) {
                                    println("loaded!!!")
                                }

                                // Rows are re-indexed from 0 within the batch, and their insertion
                                // point is offset by the first track's list index.
                                player
                                    .addQueueRows(
                                        queueRows = rows.mapIndexed { index, row ->
                                            row.copy(index = index)
                                        },
                                        sourceId = initialPositon + rows.first().index
                                    )
                            }
                            .doOnDispose {
                                // Completing the subject on dispose ends the request stream and
                                // makes `isExecuting` false.
                                eventsSubject.onComplete()
                                log("stop preload")
                            }
                    }
            }
    }

    /**
     * Replaces the queue with a window around `browseSelection` and starts playback from that row
     * once it has been loaded.
     */
    fun execute(
        browseSelection: BrowseSelection,
        queueType: QueueType
    ): Completable {
        reset()

        selection = browseSelection
        calcLoadBounds()

        log(" selection firstPlayable = ${selection.firstPlayable}")
        log(" selection = ${selection.row}")
        log(" selection = ${selection.list}")
        log(" bounds = ${loadRequest})")

        // The queue size and first row are saved and the busy state is set before any rows are
        // added.
        return player
            .saveQueueSize(preloadSize, firstRow, queueType)
            .andThen(player.setQueueBusyState(true))
            .andThen(
                player
                    .getAddPosition(QueueAdditionType.AT_END, queueType)
                    .flatMapCompletable { position ->
                        loadSequence()
                            .doOnNext {
                                log("all count = ${loadedRows.size}, rows = ${loadedRows.keys}")
                            }
                            .doOnNext { rows ->
                                log("rows = (${rows.joinToString { "(${it.index}, ${it.name})" }})")
                            }
                            .flatMapCompletable { rows ->
                                saveRowsToQueue(
                                    queueType = queueType,
                                    rows = rows,
                                    initialPosition = position
                                )
                            }
                            .doOnDispose {
                                eventsSubject.onComplete()
                                log("stop preload")
                            }
                    }
            )
    }

    /**
     * Merges the initial request with follow-up requests from the subject. The stream completes
     * only after the subject completes. Each loaded chunk triggers either completion or the next
     * request. Only non-empty lists of tracks reach downstream.
     */
    private fun loadSequence(): Flowable<List<BrowseRow>> =
        Flowable
            .merge(
                Single.just(loadRequest).toFlowable(),
                eventsSubject.toFlowable(BackpressureStrategy.LATEST)
            )
            .observeOn(Schedulers.io(), false, 1)
            .flatMapSingle { loadRequest ->
                log(loadRequest.toString())
                // `loadRequest` here is the lambda parameter, the current request, which shadows
                // the field. Rows the repository returns outside that range are dropped.
                loadChunk(loadRequest.from, loadRequest.to)
                    .map { rows -> rows.filter { loadRequest.from <= it.index && it.index <= loadRequest.to } }
                    .doOnSuccess { rows -> saveLoadedRows(rows) }
                    .doOnSuccess { rows -> if (rows.isEmpty()) eventsSubject.onComplete() else formNextChunkRequest() }
            }
            .map { rows -> rows.filter { it.type == BrowseRowType.TRACK } }
            .filter { rows -> rows.isNotEmpty() }
            .doOnError {
                log("ERROR: $it")
                eventsSubject.onComplete()
            }

    /**
     * Creates a new subject for each run, so requests from an earlier run cannot feed this one.
     */
    private fun reset() {
        playbackStarted = false
        firstRow = 0
        loadedRows.clear()
        eventsSubject = BehaviorSubject.create()
    }

    private fun isFullyLoaded() =
        loadedRows.size == Math.min(QUEUE_SIZE, preloadSize)

    /**
     * Finds the next gap after the window start. Example: the window is 0..999 and rows 0..199 are
     * loaded. The first missing index is 200, and with nothing loaded after it the request becomes
     * 200..999.
     */
    private fun formNextChunkRequest() {
        if (isFullyLoaded()) {
            eventsSubject.onComplete()
        } else {
            val firstNotLoadedIndex = getFirstNotLoadedIndex(loadRequest.from)
            val firstLoadedIndex = getFirstLoadedIndex(firstNotLoadedIndex)
            eventsSubject.onNext(LoadRequest(firstNotLoadedIndex, firstLoadedIndex))
        }
    }

    /**
     * After adding the batch, playback starts at most once per run, on the first batch after which
     * `loadedRows` holds the selected row.
     */
    private fun saveRowsToQueue(
        queueType: QueueType,
        rows: List<BrowseRow>,
        initialPosition: Int
    ): Completable =
        player
            .addQueueRows(
                queueRows = rows.mapIndexed { index, row ->
                    row.copy(index = index)
                },
                sourceId = initialPosition + rows.first().index,
                sourceType = queueType
            )
            .andThen(
                Single.just(
                    loadedRows.containsKey(selection.row.index) &&
                            !playbackStarted
                )
                    .doOnSuccess { log("first track loaded: $it") }
                    .filter { it }
                    .flatMapCompletable {
                        // `playbackStarted` is set only after the queue type has been stored, and
                        // before `startFromRow` runs.
                        player
                            .setQueueType(queueType)
                            .doOnComplete {
                                log("start playback from ${selection.row.index - firstRow}")
                                playbackStarted = true
                            }
                            .andThen(
                                player.startFromRow(
                                    row = selection.row
                                )
                            )
                    }
            )

    /**
     * Chooses up to QUEUE_SIZE rows, preferring to start at the selected row.
     */
    private fun calcLoadBounds() {
        var bounds = when {
            // For example, a list of 300 rows gives the window 0..299.
            selection.list.size < QUEUE_SIZE -> LoadRequest(0, selection.list.size - 1)
            // With 5000 rows and the selected row at 4500, only 500 rows remain, so the window
            // shifts back to 4000..4999. With the selected row at 100, the else branch gives
            // 100..1099.
            selection.list.size - selection.row.index < QUEUE_SIZE -> LoadRequest(
                selection.list.size - QUEUE_SIZE,
                selection.list.size - 1
            )
            else -> LoadRequest(selection.row.index, selection.row.index + QUEUE_SIZE - 1)
        }

        // Moves the start up to the first playable index, which shortens the window without moving
        // its end.
        if (bounds.from < selection.firstPlayable) {
            bounds = bounds.copy(from = selection.firstPlayable)
        }

        this.loadRequest = bounds
        this.firstRow = bounds.from
        // `isFullyLoaded` compares against this count, so the loading loop stops once this many
        // distinct indexes have arrived.
        preloadSize = bounds.to - bounds.from + 1
    }

    private fun loadChunk(from: Int, to: Int): Single<List<BrowseRow>> =
        browseRepository
            .getBrowseRows(
                list = selection.list,
                from = from,
                to = to
            )

    private fun saveLoadedRows(rows: List<BrowseRow>) {
        rows.forEach {
            loadedRows[it.index] = it
        }
    }

    /**
     * Scans upward from `start` for an index absent from `loadedRows`, returning -1 if the scan
     * finds none.
     */
    private fun getFirstNotLoadedIndex(start: Int): Int {
        if (loadedRows.size == 0) {
            return start
        }

        val loadedIndexes = loadedRows.keys

        return (start..selection.list.size + 1)
            .firstOrNull { index -> !loadedIndexes.contains(index) }
            ?: -1
    }

    /**
     * Returns the index just before the next loaded row at or after `start`, or the window end if
     * no later row is loaded. The result is used as the inclusive end of the next request.
     */
    private fun getFirstLoadedIndex(start: Int): Int {
        if (isFullyLoaded()) {
            return -1
        }

        val loadedIndexes = loadedRows.keys

        return (start..selection.list.size + 1)
            .firstOrNull { index -> loadedIndexes.contains(index) }
            ?.let { it - 1 }
            ?: loadRequest.to
    }

    private fun log(message: String) {
        println("QueuePreload: $message")
    }

    companion object {
        const val QUEUE_SIZE = 1000
    }


    /**
     * Inclusive bounds of a list-index range to fetch.
     */
    private data class LoadRequest(
        val from: Int,
        val to: Int
    )
}
