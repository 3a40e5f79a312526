/*
 * Loads a browse list chunk by chunk, filters each chunk's rows by a case-insensitive search term
 * and emits them with a load state, pausing once enough matches fill a window ahead of the scroll
 * position. A BehaviorSubject carries load requests; each handled request may push the next one,
 * so loading runs as a self-feeding chain. requestNextRows, called as the user scrolls, moves the
 * window and restarts a paused chain. The count, position and flags are shared between the stream
 * and that method under one lock.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseFilterTerm
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseLoadState
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class GetFilteredBrowseRows @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseChunk, BrowseFilterTerm>(threadExecutor, postExecutionThread) {

    companion object {
        const val CHUNK_SIZE = 20
        const val WINDOW_SIZE = 100
    }

    private lateinit var list: BrowseList
    private lateinit var filterTerm: String

    private lateinit var eventsSubject: BehaviorSubject<LoadRequest>

    /**
     * Number of rows that passed the filter since the last reset, not raw rows fetched.
     */
    private var count = 0
    private var currentPosition: Int = 0
    private var isCompleted = false
    /**
     * Kept so requestNextRows can resume right after the last chunk that was asked for.
     */
    private lateinit var lastRequest: LoadRequest

    override fun buildUseCaseObservable(params: BrowseFilterTerm?): Flowable<BrowseChunk> {
        if (params == null) throw IllegalArgumentException() // TODO Throw something better? Or make the argument non-null?
        log("start filter: $params")
        // Clears counters left over from an earlier filter run on this same instance.
        reset()
        list = params.list
        filterTerm = params.term
        // TODO We better implement a FlowableInteractor so we cannot mess with Subscribers.
        val request = LoadRequest(0, CHUNK_SIZE)
        lastRequest = request
        // The default value makes the first chunk load as soon as the stream is subscribed.
        eventsSubject = BehaviorSubject.createDefault(request)
        return eventsSubject.toFlowable(BackpressureStrategy.LATEST) // prevents flooding the downstream with requests. 
            .observeOn(Schedulers.io(), false, 1) // buffer of one: requests are handled one at a time
            .flatMap({ request -> // do NOT merge results with Flowable.merge() since we are relying on backpressure.
                log("count = $count, bound = $windowBound, request = $request")
                lastRequest = request
                // With a list of 45 rows, requests 0–20 and 21–41 leave this false, and 42–62 sets
                // it true, which stops the chain.
                isCompleted = list.size <= request.to
                browseRepository.getBrowseRows(list, request.from, request.to)
                    .toFlowable()
                    .doOnNext { log("fromRepo: request = $request, size = ${it.size}") }
                    .map { filterRows(it) }
                    .doOnNext { synchronized(this) {
                        // One lock with requestNextRows, so a scroll between the count and the
                        // check can't request the same chunk a second time.
                        count += it.size
                        log("afterFilter: count = $count, bound = $windowBound, rows = ${it.joinToString { row -> "(${row.index}, ${row.name})" }}")
                        // Keeps loading while matches are below the window bound. With the
                        // position at 0 the bound is 100, so chunks follow until at least 100 rows
                        // have matched.
                        if (count < windowBound && !isCompleted) eventsSubject.onNext(LoadRequest(request.to + 1, request.to + 1 + CHUNK_SIZE))
                    } }
                    .map { BrowseChunk(it, loadingState) }
            }, false, 1)
    }

    @Synchronized
    fun requestNextRows(position: Int) {
        if (position > currentPosition) {
            // Evaluated against the old bound before the position moves: true only when the chain
            // had paused on a full window. For example, with 100 matches, scrolling to 30 raises
            // the bound to 130 and resumes loading.
            val windowCompleted = count >= windowBound && !isCompleted
            currentPosition = position
            if (windowCompleted) {
                eventsSubject.onNext(LoadRequest(lastRequest.to + 1, lastRequest.to + 1 + CHUNK_SIZE))
            }
        }
    }

    override fun cancel() {
        super.cancel()
        // Guards against cancel being called before the stream was ever built.
        if (::eventsSubject.isInitialized) eventsSubject.onComplete()
    }

    private fun reset() {
        count = 0
        currentPosition = 0
        isCompleted = false
    }

    /**
     * Completion takes priority, so the last chunk reports COMPLETED even if the window is also
     * full.
     */
    private val loadingState: BrowseLoadState
        get() = when {
            isCompleted -> BrowseLoadState.COMPLETED
            count >= windowBound -> BrowseLoadState.WINDOW_COMPLETED
            else -> BrowseLoadState.LOADING
        }

    private val windowBound: Int
        get() = currentPosition + WINDOW_SIZE

    /**
     * An empty term passes every row. Null detail fields count as no match.
     */
    private fun filterRows(rows: List<BrowseRow>) =
        if (filterTerm.isNotEmpty()) rows.filter { row ->
            row.name.contains(filterTerm, true)
                    || row.detail1?.contains(filterTerm, true) ?: false
                    || row.detail2?.contains(filterTerm, true) ?: false   // TODO Contenttypes
        }
        else rows

    private fun log(message: String) {
        println("GetFilteredRows: $message")
    }

    private data class LoadRequest(val from: Int, val to: Int)
}
