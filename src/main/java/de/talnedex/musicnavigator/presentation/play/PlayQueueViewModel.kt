/*
 * Holds the state of a play queue screen in LiveData fields and drives it from domain interactors,
 * all subscribed once from init. Each queue list from browsePlayQueue resets `rows` to
 * index-aligned placeholders, and a chunk stream from getQueueBrowseRows then overwrites those
 * slots as rows arrive for windows the view asks for through requestRowsLoading. Moving or
 * removing tracks sets `requestUpdate`, so the next chunk re-requests the last window. Carousel
 * swipes are debounced before they select a track. onCleared disposes every injected interactor
 * and the carousel subscription.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow
import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseLoadState
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.ScrollDirection
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.presentation.mapper.BrowseChunkMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseListMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayInfoViewMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayMetadataViewMapper
import de.talnedex.musicnavigator.presentation.model.BrowseChunkView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseLoadStateView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlayMetadataView
import de.talnedex.musicnavigator.presentation.model.ScrollDirectionView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class PlayQueueViewModel(
    private val getCurrentPlayQueueIndex: GetCurrentPlayQueueIndex,
    private val browsePlayQueue: BrowsePlayQueue,
    private val getQueueBrowseRows: GetQueueBrowseRows,
    private val newQueueEvent: GetNewQueueEvent,
    private val getPlayInfo: GetPlayInfo,
    private val getPlayMetadata: GetPlayMetadata,
    private val getQueueDuration: GetQueueDuration,
    private val selectQueueRow: SelectQueueRow,
    private val moveQueueRow: MoveQueueRow,
    private val removeQueueRows: RemoveQueueRows
) : ViewModel() {
    val error: MutableLiveData<String> = MutableLiveData()
    /**
     * Set to false in subscribe before any stream can emit, because handleBrowseChunk reads it
     * with `!!`.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Reset to null whenever a new queue list arrives.
     */
    var currentRow: BrowseRowView? = null
    private lateinit var browseList: BrowseListView
    /**
     * Slot i always holds the row whose index is i: a placeholder until a chunk replaces it.
     */
    private var rows: ArrayList<BrowseRowView> = arrayListOf()
    /**
     * Relays each value from the new-queue event unchanged.
     */
    val newList = MutableLiveData<Int>()
    /**
     * The last window passed to requestRowsLoading, already clamped to zero or more; replayed
     * after a move or remove.
     */
    var lastRange = Pair(0, 0)
    /**
     * Set by queue edits and cleared by requestRowsLoading, so a window is re-requested only once
     * per edit.
     */
    var requestUpdate: Boolean = false
    private var queueCount: Int = 0
    /**
     * A fresh subject has no value, which onCarouselPageChanged uses as the sign that a new
     * debounced subscription is needed.
     */
    private var carouselChangeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private var carouselChangeSubscription: Disposable? = null

    val playInfo: MutableLiveData<PlayInfoView> = MutableLiveData()
    val playQueue: MutableLiveData<BrowseRowsContainer> = MutableLiveData()
    /**
     * Zero-based index of the playing row, or null when nothing is current.
     */
    val currentTrack: MutableLiveData<Int?> = MutableLiveData()
    val playMetadata: MutableLiveData<PlayMetadataView> = MutableLiveData()
    val queueDuration: MutableLiveData<Long> = MutableLiveData()
    val queuePosition= MutableLiveData<String>()

    init {
        subscribe()
    }

    /**
     * listenCurrentIndex may subscribe before browseList is set, because it reads browseList only
     * while the row stream runs, and that stream starts only after loadPlayQueue has assigned it.
     */
    private fun subscribe() {
        loadingState.value = false
        listenPlayInfo()
        listenPlayMetadata()
        listenCurrentIndex()
        loadPlayQueue()
        listenNewQueueEvent()
        listenQueueDuration()
    }

    private fun listenPlayInfo() {
        getPlayInfo.execute(object : LogErrorFlowableObserver<PlayInfo>() {
            override fun onNext(t: PlayInfo) {
                Timber.v("listenPlayInfo/onNext: $t")
                playInfo.value = PlayInfoViewMapper.mapToView(t)
            }
        })
    }

    private fun listenPlayMetadata() {
        getPlayMetadata.execute(object : LogErrorFlowableObserver<PlayMetadata>() {
            override fun onNext(t: PlayMetadata) {
                playMetadata.value = PlayMetadataViewMapper.mapToView(t)
            }
        })
    }

    private fun listenNewQueueEvent() {
        newQueueEvent.execute(object : LogErrorFlowableObserver<Int>() {
            override fun onNext(t: Int) {
                Timber.v("onNext: $t")
                newList.setValue(t)
            }
        })
    }

    private fun listenQueueDuration() {
        getQueueDuration.execute(object : LogErrorFlowableObserver<Long>() {
            override fun onNext(t: Long) {
                Timber.d("listenQueueDuration: $t")
                queueDuration.value = t
            }
        })
    }

    override fun onCleared() {
        newQueueEvent.dispose()
        getPlayInfo.dispose()
        getPlayMetadata.dispose()
        browsePlayQueue.dispose()
        getQueueBrowseRows.dispose()
        getCurrentPlayQueueIndex.dispose()
        getQueueDuration.dispose()
        carouselChangeSubscription?.dispose()
        selectQueueRow.dispose()
        moveQueueRow.dispose()
        removeQueueRows.dispose()
    }

    private fun loadPlayQueue() {
        browsePlayQueue.execute(object : LogErrorFlowableObserver<BrowseList>() {
            override fun onNext(t: BrowseList) {
                Timber.d("loadPlayQueue/onNext: size = ${t.size}")
                Timber.v("loadPlayQueue/onNext: list = $t")
                val browseListView = BrowseListMapper.mapToView(t)
                browseList = browseListView
                // Sizing the placeholders to the list lets updateRows write each chunk row
                // straight into its own slot.
                rows = getPlaceholdersList(browseListView.size)
                currentRow = null
                queueCount = browseList.size
                updateQueuePosition()

                // An empty queue publishes an empty container and cancels any row stream still
                // running for a previous list.
                if (browseListView.size == 0) {
                    Timber.v("loadPlayQueue/onNext: browseList is empty")
                    playQueue.value = BrowseRowsContainer(rows, 0, 0)
                    getQueueBrowseRows.cancel()
                    loadingState.value = false
                } else {
                    loadingState.value = true
                    loadPlayQueueRows(browseListView)
                }
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "loadPlayQueue/onError: ")
            }
        })
    }

    private fun loadPlayQueueRows(browseList: BrowseListView) {
        // Stops a stream for the previous list, whose chunks could carry indices beyond the new,
        // possibly shorter, rows list.
        getQueueBrowseRows.cancel()

        getQueueBrowseRows.execute(
            object : LogErrorFlowableObserver<BrowseChunk>() {
                override fun onNext(t: BrowseChunk) {
                    if (t.loadState != BrowseLoadState.COMPLETED)
                        Timber.d("loadPlayQueueRows/onNext: BrowseChunk(loadState = ${t.loadState}, rows = ${t.rows?.size})")

                    handleBrowseChunk(BrowseChunkMapper.mapToView(t))

                    // After a move or remove, the next chunk triggers a fresh request of the last
                    // window; requestRowsLoading then clears the flag.
                    if (requestUpdate) {
                        requestRowsLoading(
                            lastRange.first,
                            lastRange.second,
                            ScrollDirectionView.DOWN
                        )
                    }
                }
            },
            BrowseListMapper.mapFromView(browseList)
        )
    }


    /**
     * LOADING only raises the loading flag. READY and both completed states apply any rows and
     * clear it. The checks avoid setting LiveData to the value it already has.
     */
    private fun handleBrowseChunk(chunk: BrowseChunkView) {
        Timber.v("handleBrowseChunk: preload ${chunk.loadState}")
        when (chunk.loadState) {
            BrowseLoadStateView.LOADING -> {
                if (!loadingState.value!!) {
                    loadingState.value = true
                }
            }
            BrowseLoadStateView.READY -> {
                chunk.rows?.let { updateRows(it) }
                if (loadingState.value!!) {
                    loadingState.value = false
                }
            }
            BrowseLoadStateView.COMPLETED, BrowseLoadStateView.WINDOW_COMPLETED -> {
                chunk.rows?.let {
                    updateRows(it)
                    // Reassigning the same value notifies observers again, so the view can reapply
                    // the current-track highlight to the rows that were just replaced.
                    currentTrack.value = currentTrack.value
                }
                if (loadingState.value!!) {
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * Each row index must lie within 0 until rows.size, or the assignment throws. The container
     * reports the change as starting at the first chunk row's index and spanning the chunk's size:
     * rows 30 to 39 give BrowseRowsContainer(rows, 30, 10).
     */
    private fun updateRows(newRows: List<BrowseRowView>) {
        if (newRows.isEmpty()) return

        newRows.forEach {
            rows[it.index] = it
        }
        // Rows are only replaced, never added, so this stays equal to the size of the list.
        queueCount = rows.size
        updateQueuePosition()
        playQueue.value = BrowseRowsContainer(
            rows,
            newRows.first().index,
            newRows.size
        )
    }

    /**
     * Negative bounds are clamped to zero: from -15, to 15 becomes (0, 15). The direction is
     * converted by constant name, so ScrollDirectionView and ScrollDirection must share names, or
     * valueOf throws.
     */
    fun requestRowsLoading(
        from: Int,
        to: Int,
        scrollDirectionView: ScrollDirectionView
    ) {
        getQueueBrowseRows.needRows(
            Math.max(from, 0),
            Math.max(to, 0),
            ScrollDirection.valueOf(scrollDirectionView.name)
        )
        requestUpdate = false

        lastRange = Pair(Math.max(from, 0), Math.max(to, 0))
    }

    /**
     * Placeholders have an empty path and name and type TRACK. A size of 0 gives an empty list,
     * since 0..-1 is empty.
     */
    private fun getPlaceholdersList(size: Int): ArrayList<BrowseRowView> {
        val list: ArrayList<BrowseRowView> = ArrayList()
        for (i in 0..size - 1) {
            list.add(
                BrowseRowView(
                    path = "",
                    index = i,
                    type = BrowseRowViewType.TRACK,
                    name =""
                )
            )
        }
        return list
    }

    private fun listenCurrentIndex() {
        getCurrentPlayQueueIndex.execute(object : LogErrorFlowableObserver<Int>() {
            override fun onNext(t: Int) {
                Timber.d("getCurrentPlayQueueIndex: $t")
                // -1 means there is no current track
                val index: Int? = if (t != -1) t - 1 else null
                currentTrack.value = index
                updateQueuePosition()
                // The row stream only runs after browseList is assigned, so this check also guards
                // the lateinit read below. For index 4 the request is -11..19, clamped to 0..19.
                if (getQueueBrowseRows.isExecuting()) {
                    // Preload the rows around the current track
                    if (browseList.size > 0 && index != null)
                        requestRowsLoading(
                            index - 15,
                            index + 15,
                            ScrollDirectionView.DOWN
                        )
                }
            }
        })
    }

    /**
     * Linear scan on each row's own index field. Because rows are index-aligned, this matches
     * rows[index] for in-range values and returns null otherwise.
     */
    fun getRowAtIndex(index: Int): BrowseRowView? {
        rows.forEach {
            if (it.index == index) return it
        }
        return null
    }

    /**
     * Disposes any earlier selection first. If there is no container yet, or trackNumber is past
     * its end, it returns without selecting. The container only exists after loadPlayQueue, so
     * browseList is assigned by then.
     */
    fun setCurrentTrack(trackNumber: Int) {
        Timber.d("setCurrentTrack: $trackNumber")
        selectQueueRow.dispose()
        val row: BrowseRowView = playQueue.value?.let {
            // This `return` leaves setCurrentTrack itself, not just the let block.
            if (it.rows.size <= trackNumber) return
            it.rows[trackNumber]
        } ?: return
        selectQueueRow.execute(
            LogErrorCompletableObserver(),
            BrowseSelection(
                row = BrowseRowMapper.mapFromView(row),
                list = BrowseListMapper.mapFromView(browseList)
            )
        )
    }

    /**
     * The first call on a fresh subject builds a subscription that emits only the last position
     * after TRACK_CHANGE_DELAY ms with no newer one. When that position differs from a non-null
     * current track, the track is selected and the subject is completed and replaced, so the next
     * swipe builds a new subscription. If the position equals the current track, the subject keeps
     * its value and later calls feed the existing subscription.
     */
    fun onCarouselPageChanged(position: Int) {
        synchronized(this) {
            if (!carouselChangeSubject.hasValue()) {
                carouselChangeSubscription = carouselChangeSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .debounce(TRACK_CHANGE_DELAY, TimeUnit.MILLISECONDS)
                    .subscribe(object : Consumer<Int> {
                        override fun accept(integer: Int) {
                            if (currentTrack.value != null && currentTrack.value != integer) {
                                Timber.v("onCarouselPageChanged: setCurrentTrack: $integer")
                                setCurrentTrack(integer)
                                // debounce emits on a different scheduler thread than the caller,
                                // so swapping the subject is locked on the same monitor that
                                // onCarouselPageChanged uses.
                                synchronized(this@PlayQueueViewModel) {
                                    carouselChangeSubject.onComplete()
                                    carouselChangeSubject = BehaviorSubject.create()
                                }
                            }
                        }
                    })
            }
            carouselChangeSubject.onNext(position)
        }
    }

    /**
     * Drops a pending debounced position. The fresh subject has no value, so the next swipe
     * subscribes anew. Does nothing when there is no live subscription.
     */
    fun cancelCarouselChange() {
        if (carouselChangeSubscription != null && !carouselChangeSubscription!!.isDisposed) {
            carouselChangeSubscription?.dispose()
            carouselChangeSubject.onComplete()
            carouselChangeSubject = BehaviorSubject.create()
        }
    }

    /**
     * A move onto the same position is ignored. Otherwise the next chunk re-requests the last
     * window.
     */
    fun onQueueTrackMoved(from: Int, to: Int) {
        if (from == to) return
        Timber.d("onQueueTrackMoved: from = $from, to = $to")
        moveQueueRow.execute(params = TrackMove(from, to))
        requestUpdate = true
    }

    /**
     * Sends the single position as a one-element list, then flags a re-request of the last window
     * like the other edits.
     */
    fun removeTrack(position: Int) {
        Timber.d("removeTrack: $position")
        removeQueueRows.execute(params = listOf(position))
        requestUpdate = true
    }

    fun removeTracks(positions: List<Int>) {
        Timber.d("removeTracks: $positions")
        removeQueueRows.execute(params = positions)
        requestUpdate = true
    }

    /**
     * Shows the one-based position over the list size. currentTrack 4 with 20 rows gives "5/20",
     * and a null current track shows as "1/count".
     */
    private fun updateQueuePosition(){
        var position = (currentTrack.value ?: 0)
        position ++
        queuePosition.value = "$position/$queueCount"
    }

    companion object {
        /**
         * Quiet period in milliseconds a carousel position must hold before it selects a track.
         */
        private const val TRACK_CHANGE_DELAY = 900L
    }
}
