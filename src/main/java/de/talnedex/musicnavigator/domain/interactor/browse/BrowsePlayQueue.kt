/*
 * Use case that streams the play queue as BrowseList values from the queue repository, with Void
 * as its parameter type because it takes no input.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository
import io.reactivex.Flowable
import javax.inject.Inject

class BrowsePlayQueue @Inject constructor(
    private val browseQueueRepository: BrowseQueueRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseList, Void>(
    threadExecutor = threadExecutor, postExecutionThread = postExecutionThread
) {
    override fun buildUseCaseObservable(params: Void?): Flowable<BrowseList> {
        // The repository Flowable is returned unchanged, so it may emit several lists; params is
        // never read and can stay null.
        return browseQueueRepository.browsePlayQueue()
    }
}
