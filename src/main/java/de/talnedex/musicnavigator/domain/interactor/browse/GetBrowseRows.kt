/*
 * Streams browse rows for a list as BrowseChunk emissions produced by one BrowseRowsLoader.
 * loadRows builds the stream, while pause and needRows let the caller steer preloading on that
 * same loader, so they act on its shared state. cancel stops both the base use case and the
 * loader.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.ScrollDirection
import de.talnedex.musicnavigator.domain.repository.BaseBrowseRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetBrowseRows @Inject
internal constructor(
    browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseChunk, BrowseList>(threadExecutor, postExecutionThread) {

    // Created once per use case; the cast throws a ClassCastException at construction if the
    // injected repository is not a BaseBrowseRepository.
    private val loader: BrowseRowsLoader = BrowseRowsLoader(browseRepository as BaseBrowseRepository)

    override fun cancel() {
        super.cancel()
        // Runs after the base cancel, so the loader is stopped as well as the subscription.
        loader.cancel()
    }

    public override fun buildUseCaseObservable(params: BrowseList?): Flowable<BrowseChunk> {
        // A null list throws before the loader is asked for rows.
        return loader.loadRows(params!!)
    }

    fun pause() {
        loader.pausePreload()
    }

    // Forwards the requested range and scroll direction unchanged to the loader.
    fun needRows(from: Int, to: Int, direction: ScrollDirection) {
        loader.needRows(from, to, direction)
    }

}
