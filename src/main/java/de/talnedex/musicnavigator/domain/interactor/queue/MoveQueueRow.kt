/*
 * Moves a track to another place in the queue through the queue browse repository. The move is a
 * CompletableUseCase, so callers learn only whether it finished or failed.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository

import io.reactivex.Completable

import javax.inject.Inject

class MoveQueueRow @Inject constructor(
        private val queueBrowseRepository: BrowseQueueRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : CompletableUseCase<TrackMove>(threadExecutor, postExecutionThread) {

    /**
     * The TrackMove parameter is required, and a null one throws at params!! before the repository
     * is reached.
     */
    override fun buildUseCaseObservable(params: TrackMove?): Completable =
            queueBrowseRepository.moveTrack(params!!)
}
