/*
 * Use case that streams the rows of a play source from the browse repository. The FlowableUseCase
 * base receives the thread executor and the post-execution thread.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.Flowable
import javax.inject.Inject

class BrowseSource @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseRow, PlaySource>(threadExecutor, postExecutionThread) {

    /**
     * params must not be null: the !! throws on a null PlaySource. The repository result is
     * converted with toFlowable.
     */
    override fun buildUseCaseObservable(params: PlaySource?): Flowable<BrowseRow> = browseRepository.browseSource(params!!).toFlowable()
}
