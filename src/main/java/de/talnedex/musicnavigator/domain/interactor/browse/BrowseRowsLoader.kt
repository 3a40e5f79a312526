/*
 * Loads the rows of a browse list in chunks from a repository, keeping preloading inside a window
 * around the row where the user last scrolled. Scroll requests from needRows and follow-up
 * requests queued after each chunk pass through a subject into one serialized pipeline. That
 * pipeline records the needed range, drops requests while a chunk is loading, finds the first
 * unloaded index and emits a state chunk followed by the loaded rows. The steps share mutable
 * fields for the loaded indexes, the needed range, the anchor row, the direction and the loading
 * and paused flags. needRows reads the list set by loadRows, so loadRows must come first; cancel
 * resets all state.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseLoadState
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ScrollDirection
import de.talnedex.musicnavigator.domain.repository.BaseBrowseRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BrowseRowsLoader(private val browseRepository: BaseBrowseRepository) {

    private lateinit var browseList: BrowseList

    /**
     * Anchor of the preload window: a DOWN window covers firstRow up to firstRow + WINDOW_SIZE,
     * and an UP window covers the same distance below it.
     */
    private var firstRow: Int = 0
    /**
     * Set in loadChunk and cleared once rows are saved or the window ends; while true, the filter
     * in loadRows drops incoming requests.
     */
    private var isLoading: Boolean = false
    /**
     * Makes the pipeline emit only COMPLETED chunks; needRows clears it.
     */
    private var isPaused: Boolean = false

    /**
     * Range of indexes still wanted; requestNextChunk advances it one chunk at a time.
     */
    private var needRowFrom = 0
    private var needRowTo = 0

    /**
     * Indexes already returned by the repository; every search and the fully-loaded check read
     * this set.
     */
    private val loadedRows = HashSet<Int>()
    private var scrollDirection = ScrollDirection.DOWN

    private var eventsSubject: BehaviorSubject<LoadRequest> = BehaviorSubject.create()
    /**
     * Replayed as the first request of the next loadRows, so a new subscription resumes at the
     * last scrolled range.
     */
    private var lastLoadRequest: LoadRequest = LoadRequest(0, CHUNK_SIZE, ScrollDirection.DOWN, false)

    fun loadRows(list: BrowseList): Flowable<BrowseChunk> {
        log("loadRows: $list")
        this.browseList = list

        // A fresh subject per call, because cancel completes the previous one.
        eventsSubject = BehaviorSubject.create()

        // Both merges use concurrency 1, so the replayed request runs first and each request's
        // state chunk comes before its rows.
        return Flowable.merge(
            Flowable.just(
                Single.just(lastLoadRequest).toFlowable(),
                eventsSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .observeOn(Schedulers.io(), false, 1)
            ),
            1
        )
            .doOnNext { saveNeededIndexes(it) }
            .filter { !isLoading }
            .flatMap { Flowable.just(findNextLoadPosition(needRowFrom, needRowTo)) }
            .flatMap {
                // When paused, no repository call is made and subscribers only see COMPLETED.
                if (isPaused)
                    Flowable.just(
                        BrowseChunk(
                            null,
                            BrowseLoadState.COMPLETED
                        )
                    )
                else
                    Flowable.merge(
                        Flowable.just(
                            Flowable.just(
                                BrowseChunk(
                                    null,
                                    if (it == -1) BrowseLoadState.COMPLETED
                                    else BrowseLoadState.LOADING
                                )
                            ),
                            loadSequence(it)
                        ),
                        1
                    )
            }
    }

    fun cancel() {
        if (this::browseList.isInitialized) log("cancel: $browseList}")
        // Completing the subject ends the stream once the current inner load finishes.
        resetState()
    }

    fun pausePreload() {
        isPaused = true
    }

    fun needRows(from: Int, to: Int, direction: ScrollDirection) {
        // Once every index of the list has been loaded, scroll events are ignored.
        if (isFullyLoaded()) return

        isPaused = false
        eventsSubject.onNext(LoadRequest(from, to, direction, true))
        lastLoadRequest = LoadRequest(from, to, direction, true)
    }

    private fun resetState() {
        eventsSubject.onComplete()
        isPaused = false
        isLoading = false
        loadedRows.clear()
        firstRow = 0
        needRowFrom = 0
        needRowTo = 0
        scrollDirection = ScrollDirection.DOWN
        lastLoadRequest = LoadRequest(0, CHUNK_SIZE, ScrollDirection.DOWN, false)
    }

    private fun isFullyLoaded() = loadedRows.size == browseList.size

    private fun loadSequence(from: Int): Flowable<BrowseChunk> {
        return Flowable.just(from)
            .filter { it != -1 }
            .flatMap {
                loadChunk(from).toFlowable()
            }
            .doOnNext {
                saveLoadedRows(it)
            }
            .flatMap {
                Flowable.just(formChunk(it))
            }
    }

    /**
     * A scroll request always overrides the needed range. Other requests set it only when no chunk
     * is loading.
     */
    private fun saveNeededIndexes(loadRequest: LoadRequest) {
        if (!isLoading) {
            needRowFrom = loadRequest.from
            needRowTo = loadRequest.to
        }
        if (loadRequest.fromScroll) {
            // firstRow is chosen with the direction held before this request, and the direction is
            // updated afterwards.
            firstRow = if (scrollDirection == ScrollDirection.DOWN) loadRequest.from else loadRequest.to
            needRowFrom = loadRequest.from
            needRowTo = loadRequest.to
            scrollDirection = loadRequest.direction
        }
    }

    /**
     * Turns repository rows into a chunk: READY when another chunk was queued, otherwise
     * COMPLETED.
     */
    private fun formChunk(it: List<BrowseRow>?) = if (it != null) {
        if (requestNextChunk(it)) BrowseChunk(
            it,
            BrowseLoadState.READY
        ) else {
            isLoading = false
            BrowseChunk(
                it,
                BrowseLoadState.COMPLETED
            )
        }
    } else {
        BrowseChunk(null, BrowseLoadState.COMPLETED)
    }

    // Queues the next chunk inside the preload window; returns false when the window is done.
    private fun requestNextChunk(rows: List<BrowseRow>): Boolean {
        if (rows.isEmpty()) {
            log(" rows are empty!!!")
            return false
        }
        val currentLoadSize = rows.size
        // Stops at the end of the list or at the window edge. Example: going DOWN with firstRow 0
        // and 20 rows, from 80 gives 80 + 20 < 100, which is false.
        if (rows.last().index >= browseList.size || !isInsideWindow(chunkSize = currentLoadSize)) {
            log(" window completed ${firstRow} - ${needRowFrom + currentLoadSize} ")
            return false
        }
        if (scrollDirection == ScrollDirection.DOWN) {
            // If the loaded chunk began at needRowFrom, the range moves on by its size (0 becomes
            // 20, to 40). Otherwise it restarts at firstRow.
            needRowFrom = if (needRowFrom == rows.first().index) needRowFrom + currentLoadSize else firstRow
            needRowTo = needRowFrom + CHUNK_SIZE
        } else {
            needRowFrom = if (needRowFrom == rows.last().index) needRowFrom - currentLoadSize else firstRow
            needRowTo = needRowFrom - CHUNK_SIZE
        }

        // For UP, the range is built downward (for example 60 to 40) and swapped here so that from
        // <= to.
        if (needRowFrom > needRowTo) {
            val tmp = needRowFrom
            needRowFrom = needRowTo
            needRowTo = tmp
        }

        // A pending scroll request that is not fully loaded yet takes precedence over the preload.
        eventsSubject.value?.let {
            // The subject's latest value is a scroll request; it is re-sent unless every index in
            // its inclusive range is already loaded.
            if (it.fromScroll) {
                var fullNeed = true
                for (i in it.from..it.to) {
                    if (!loadedRows.contains(i)) {
                        fullNeed = false
                    }
                }
                if (!fullNeed) {
                    eventsSubject.onNext(it)
                } else {
                    eventsSubject.onNext(LoadRequest(needRowFrom, needRowTo, scrollDirection, false))
                }
            } else {
                eventsSubject.onNext(LoadRequest(needRowFrom, needRowTo, scrollDirection, false))
            }
        } ?: eventsSubject.onNext(LoadRequest(needRowFrom, needRowTo, scrollDirection, false))

        return true
    }

    /**
     * Strict bounds: going DOWN, the check is from + chunkSize < firstRow + 100; going UP, it is
     * from - chunkSize > firstRow - 100.
     */
    private fun isInsideWindow(
        from: Int = needRowFrom,
        chunkSize: Int
    ) = if (scrollDirection == ScrollDirection.DOWN) {
        from + chunkSize < firstRow + WINDOW_SIZE
    } else {
        from - chunkSize > firstRow - WINDOW_SIZE
    }

    private fun loadChunk(from: Int): Single<List<BrowseRow>> {
        val to = findChunkEnd(from)
        log(" loadChunk from = $from, to = $to, scroll = $scrollDirection, needRowFrom = $needRowFrom, needRowTo = $needRowTo")
        isLoading = true
        // Bounds are passed as lower then upper, so an UP chunk (from 59, to 40) is requested as
        // 40 to 59.
        return browseRepository.getBrowseRows(browseList, if (from > to) to else from, if (from <= to) to else from)
            .onErrorReturn {
                log(" ERROR $it")
                it.printStackTrace()
                ArrayList()
            }
    }

    private fun printSavedRows(from: Int, to: Int) {
        var str = "preload savedRows[$from - $to] = "
        for (i in from..to) {
            str += "$i -> ${loadedRows.contains(i)}, "
        }
        println(str)
    }

    private fun saveLoadedRows(rows: List<BrowseRow>) {
        if (rows.isEmpty()) return
        log(" saveLoadedRows " + rows.first().index + " - " + rows.last().index)
        loadedRows.addAll(rows.map { it.index })
        // Stays set when the list is empty; formChunk clears it in that case.
        isLoading = false
    }

    private fun findChunkEnd(from: Int): Int {
        val lastNeeded = findLastNeededPosition(from)
        // DOWN ends at most CHUNK_SIZE past from; UP spans at most CHUNK_SIZE indexes down to from
        // - 19. Both stop early at already loaded rows.
        return if (scrollDirection == ScrollDirection.DOWN) Math.min(
            from + CHUNK_SIZE,
            lastNeeded
        ) else Math.max(from - CHUNK_SIZE + 1, lastNeeded)
    }

    private fun findLastNeededPosition(from: Int): Int {
        return if (scrollDirection == ScrollDirection.DOWN) {
            val untilFirst = Math.min(from + CHUNK_SIZE, browseList.size)
            // Inclusive scan. Example: from 40 with row 50 loaded returns 49; with nothing loaded
            // it returns min(60, size).
            for (i in from..untilFirst) {
                if (loadedRows.contains(i)) return i - 1
            }
            untilFirst
        } else {
            val untilTop = Math.max(from - CHUNK_SIZE + 1, 0)
            for (i in from downTo untilTop) {
                // Returns the index just above the first loaded row found going down.
                if (i < browseList.size && loadedRows.contains(i)) return i + 1
            }
            untilTop
        }
    }

    /**
     * DOWN searches forward from from, UP searches backward from to. Both return -1 when the
     * window has no unloaded row, which leads to COMPLETED.
     */
    private fun findNextLoadPosition(from: Int, to: Int): Int {
        return if (scrollDirection == ScrollDirection.DOWN) {
            findPreloadPositionBottom(from)
        } else {
            findPreloadPositionTop(to)
        }
    }

    private fun findPreloadPositionBottom(from: Int): Int {
        val backward = Math.min(from + WINDOW_SIZE, browseList.size)
        // Example: from 0 with rows 0 to 39 loaded returns 40. The upper bound is exclusive and
        // capped at the list size.
        for (i in from until backward) {
            if (!loadedRows.contains(i)) return i
        }
        return -1
    }

    private fun findPreloadPositionTop(from: Int): Int {
        val backward = Math.max(from - WINDOW_SIZE + 1, 0)
        for (i in from downTo backward) {
            // Skips indexes at or beyond the list size.
            if (i < browseList.size && !loadedRows.contains(i)) return i
        }
        return -1
    }

    private fun log(message: String) = println("preload $message")

    /**
     * fromScroll marks requests that come from needRows; internal preload requests use false, and
     * requestNextChunk gives scroll requests priority.
     */
    data class LoadRequest(
        val from: Int,
        val to: Int,
        val direction: ScrollDirection,
        val fromScroll: Boolean
    )

    companion object {
        private const val CHUNK_SIZE = 20
        private const val WINDOW_SIZE = 100
    }
}
