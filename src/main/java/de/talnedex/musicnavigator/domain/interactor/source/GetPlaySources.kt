/*
 * Streams the list of play sources from the repository as a Flowable, for subscribers that pass no
 * parameters.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class GetPlaySources @Inject constructor(val sourceRepository: SourceRepository,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread
)
    : FlowableUseCase<List<PlaySource>, Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<List<PlaySource>> {
        return sourceRepository.
            getPlaySources()
            .toFlowable(BackpressureStrategy.BUFFER)
    }
}
