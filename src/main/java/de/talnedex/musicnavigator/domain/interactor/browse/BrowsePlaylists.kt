/*
 * Use case that loads the playlist row from the browse repository and delivers it through
 * FlowableUseCase; it takes no parameter, hence Void.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.Flowable
import javax.inject.Inject

class BrowsePlaylists @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseRow, Void>(
    threadExecutor = threadExecutor, postExecutionThread = postExecutionThread
) {
    public override fun buildUseCaseObservable(params: Void?): Flowable<BrowseRow> {
        // Converted with toFlowable so the repository result fits the Flowable that
        // FlowableUseCase subscribes to; params is ignored.
        return browseRepository.browsePlaylist().toFlowable()
    }
}
