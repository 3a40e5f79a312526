/*
 * Hands out the repository's PlayMetadata stream as a use case; each build calls getMetadata again
 * and adds no transformation.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Both executors are passed straight to the base class.
 */
class GetPlayMetadata @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<PlayMetadata, Void>(threadExecutor, postExecutionThread) {

    /**
     * params is unused; as a Void it can only be null.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<PlayMetadata> {
        return playRepository.getMetadata()
    }

}
