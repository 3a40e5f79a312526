/*
 * Use case that fetches the favorites row for one play source from the browse repository and
 * streams it to a subscriber through the FlowableUseCase scheduling.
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

class BrowseFavorites @Inject constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseRow, PlaySource>(
    threadExecutor = threadExecutor, postExecutionThread = postExecutionThread
) {
    public override fun buildUseCaseObservable(params: PlaySource?): Flowable<BrowseRow> {
        // A PlaySource is required: executing without params throws a NullPointerException here,
        // inside execute, before any subscription is made.
        return browseRepository.browseFavorites(params!!).toFlowable()
    }
}
