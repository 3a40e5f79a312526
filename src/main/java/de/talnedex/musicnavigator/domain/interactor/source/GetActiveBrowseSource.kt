/*
 * Exposes the repository's stream of the active browse source as a Flowable. It takes no
 * parameters and adds nothing beyond the backpressure choice.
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

class GetActiveBrowseSource @Inject constructor(private val sourceRepository: SourceRepository,
                                                threadExecutor: ThreadExecutor,
                                                postExecutionThread: PostExecutionThread
)
    : FlowableUseCase<PlaySource, Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<PlaySource> {
        return sourceRepository
            .getActiveBrowseSource()
            .toFlowable(BackpressureStrategy.LATEST)
    }
}
