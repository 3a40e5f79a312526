/*
 * Streams chunks of rows for the queue browse list by delegating all work to a BrowseRowsLoader
 * built on the queue repository. The list to load is the use case parameter, and needRows then
 * asks that same loader for further row ranges.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.ScrollDirection
import de.talnedex.musicnavigator.domain.repository.BaseBrowseRepository
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Flowable

import javax.inject.Inject

/****
 This use case (in other words, interactor) handles retrieving all rows requested for the
 basic queue browse list descending from BaseBrowseRepository.
 ****/
class GetQueueBrowseRows @Inject constructor(browseQueueRepository: BrowseQueueRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): FlowableUseCase<BrowseChunk, BrowseList>(threadExecutor, postExecutionThread) {

    /**
     * A single loader per instance means the stream built in buildUseCaseObservable, needRows and
     * cancel all act on one shared loader state.
     */
    private val loader: BrowseRowsLoader = BrowseRowsLoader(browseQueueRepository as BaseBrowseRepository)

    override fun cancel() {
        // The base class's cancel runs first, then the loader is cancelled too.
        super.cancel()
        loader.cancel()
    }

    override fun buildUseCaseObservable(params: BrowseList?): Flowable<BrowseChunk> {
        // A null list fails here with a NullPointerException.
        return loader.loadRows(params!!)
    }

    fun needRows(from: Int, to: Int, direction: ScrollDirection) {
        loader.needRows(from, to, direction)
    }

}
