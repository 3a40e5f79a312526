package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.mapper.PlaylistBrowseMapper
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.TreeMap
import javax.inject.Inject

class PreloadPlaylist @Inject constructor(private val playlistRepository: PlaylistRepository) {

    lateinit var browseRepository: BrowseRepository

    private lateinit var loadRequest: LoadRequest

    private lateinit var eventsSubject: BehaviorSubject<LoadRequest>

    private var firstRow = 0

    private var preloadSize = 0

    private lateinit var selection: BrowseSelection

    private var loadedRows = TreeMap<Int, BrowseRow>()

    /**
     * Preload tracks and persist them to the playlist [playlistId].
     *
     * [row] might be for instance a list row, a group by album row or simple
     * track.
     */
    fun preloadToPlaylist(playlistId: Long, row: BrowseRow): Completable {
        return Single.just(row).flatMapCompletable {
            // When a single track row should be preloaded to a playlist.
            if (it.type == BrowseRowType.TRACK)
                addOneTrack(playlistId, row)
            // List preload
            else
                browseRepository.getBrowseList(it, true)
                        .take(1).flatMapCompletable { list ->
                            addList(playlistId, list)
                        }
        }
    }

    internal fun addOneTrack(playlistId: Long, row: BrowseRow): Completable {
        val track = PlaylistBrowseMapper.playlistTrackFromRow(row)

        return playlistRepository.addTracksToPlaylist(playlistId, listOf(track))
    }

    internal fun addList(playlistId: Long, browseList: BrowseList): Completable {
        reset()
        return browseRepository.getBrowseRows(browseList, 0, 1)
                .filter { it.isNotEmpty() }
                .map { BrowseSelection(it.first(), browseList) }
                .flatMapCompletable {
                    selection = it

                    calcLoadBounds()

                    loadSequence()
                            .doOnNext {
                                log("all count = ${loadedRows.size}, rows = ${loadedRows.keys}")
                            }
                            .doOnNext {
                                log("rows = (${it.joinToString { "(${it.index}, ${it.name})" } })")
                            }
                            .flatMapCompletable {
                                // Only the emission that completes the load writes to the
                                // playlist. Earlier chunks complete without doing anything.
                                if (isFullyLoaded()) {
                                    println("loaded!!!")
                                    // Preloading done. Save to the playlist
                                    savePlaylist(playlistId)
                                } else {
                                    Completable.complete()
                                }
                            }
                            .doOnDispose {
                                // Completing the subject ends the request loop when the subscriber
                                // disposes.
                                eventsSubject.onComplete()
                                log("stop preload")
                            }
                }
    }

    internal fun savePlaylist(playlistId: Long): Completable {
        // Values come from a TreeMap, so the tracks are added in ascending row index order.
        return Single.just(loadedRows.values)
                .map { list -> list.filter { it.type == BrowseRowType.TRACK } }
                .map { list ->
                    list.map { PlaylistBrowseMapper.playlistTrackFromRow(it) }
                }
                .flatMapCompletable { playlistRepository.addTracksToPlaylist(playlistId, it) }
    }

    private fun reset() {
        firstRow = 0
        loadedRows.clear()
        // A completed subject cannot emit again, so each run needs a new one.
        eventsSubject = BehaviorSubject.create()
    }

    /**
     * Load the rows via chunks until [isFullyLoaded].
     */
    internal fun loadSequence(): Flowable<List<BrowseRow>> {
        // The first request is merged with later ones from eventsSubject. Each loaded chunk pushes
        // the next request onto the subject, so this repeats until the subject completes.
        return Flowable.merge(
                Single.just(loadRequest).toFlowable(),
                eventsSubject.toFlowable(BackpressureStrategy.LATEST)
        )
                .observeOn(Schedulers.io(), false, 1)
                .flatMapSingle { request ->
                    log(request.toString())
                    loadChunk(request.from, request.to)
                            .map { rawList ->
                                rawList.filter {
                                    // Keeps only rows inside request.from..request.to, both ends
                                    // included. Extra rows returned by the repository would
                                    // otherwise raise the count that isFullyLoaded compares.
                                    !(request.from > it.index || request.to < it.index)
                                }
                            }
                            .doOnSuccess { items ->
                                saveLoadedRows(items)
                            }
                            .doOnSuccess {
                                formNextChunkRequest()
                            }
                }
    }

    /**
     * Whether all needed rows are loaded.
     *
     * The playlist size is limited to [PLAYLIST_SIZE].
     */
    internal fun isFullyLoaded() = loadedRows.size == Math.min(PLAYLIST_SIZE, preloadSize)

    /**
     * One chunk is loaded. Require the next chunk.
     */
    internal fun formNextChunkRequest() {
        if (isFullyLoaded())
            eventsSubject.onComplete()
        else {
            // loadRequest is never updated after calcLoadBounds, so every scan starts again from
            // the first chunk's start.
            val from = getFirstNotLoadedIndex(loadRequest.from)

            // Ends the chunk just before the next row that is already loaded. If no later row is
            // loaded, it ends at the cap.
            val to = getFirstLoadedIndex(from)

            eventsSubject.onNext(LoadRequest(from, to))
        }
    }

    /**
     * Compute the [loadRequest] for the first chunk.
     */
    internal fun calcLoadBounds() {
        // Worked example with a list of 2500 rows: selected index 2000 leaves 500 rows, fewer than
        // PLAYLIST_SIZE, so the request is 1500..2499. Selected index 100 gives 100..1099. A list
        // of 300 rows gives 0..299.
        loadRequest =
                // If the list is short - take it whole
                if (selection.list.size < PLAYLIST_SIZE)
                    LoadRequest(0, selection.list.size - 1)
                // If the rows from the selected one don't fill it - take last PLAYLIST_SIZE rows
                else if (selection.list.size - selection.row.index < PLAYLIST_SIZE)
                    LoadRequest(
                            selection.list.size - PLAYLIST_SIZE,
                            selection.list.size - 1
                    )
                // If the list is longer: take PLAYLIST_SIZE rows starting selected
                else
                    LoadRequest(
                            selection.row.index,
                            selection.row.index + PLAYLIST_SIZE - 1
                    )
        // Skip not playable rows
        if (loadRequest.from < selection.firstPlayable)
            loadRequest = loadRequest.copy(from = selection.firstPlayable)

        firstRow = loadRequest.from
        // Computed after the firstPlayable clamp, so skipped leading rows shrink the target. For
        // example, 0..299 with firstPlayable 5 becomes 5..299, and preloadSize is 295.
        preloadSize = loadRequest.to - loadRequest.from + 1
    }

    /**
     * Load the rows [from]..[to] of the selected list.
     */
    internal fun loadChunk(from: Int, to: Int) =
            browseRepository.getBrowseRows(selection.list, from, to)

    internal fun saveLoadedRows(rows: List<BrowseRow>) {
        rows.forEach {
            // Keyed by index, so a reloaded row replaces the earlier one instead of being counted
            // twice.
            loadedRows[it.index] = it
        }
    }

    /**
     * Get the first [BrowseRow.index] which is not loaded yet, starting
     * from [first], or -1 if there is none.
     */
    private fun getFirstNotLoadedIndex(first: Int): Int {
        // With nothing loaded yet, [first] itself is the first missing index.
        if (loadedRows.size == 0) return first
        val loadedIndexes = loadedRows.keys
        for (i in first.rangeTo(selection.list.size + 1))
            if (!loadedIndexes.contains(i))
                return i

        return -1
    }

    /**
     * Get the index before the next already loaded row, starting from [first].
     */
    private fun getFirstLoadedIndex(first: Int): Int {
        if (isFullyLoaded()) return -1
        val loadedIndexes = loadedRows.keys
        for (i in first.rangeTo(selection.list.size + 1))
            if (loadedIndexes.contains(i))
                return i - 1

        return loadRequest.to
    }

    internal fun log(message: String) {
        println("PlaylistPreload: $message")
    }

    internal data class LoadRequest(
            val from: Int,
            val to: Int
    )

    companion object {
        /**
         * Max preload playlist length.
         */
        const val PLAYLIST_SIZE = 1000

    }

}
