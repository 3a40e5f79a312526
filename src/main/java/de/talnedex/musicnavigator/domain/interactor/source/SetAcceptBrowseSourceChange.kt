/*
 * Stores through the repository whether a change of browse source is accepted, taking the flag as
 * the use case parameter.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable

import javax.inject.Inject

class SetAcceptBrowseSourceChange @Inject constructor(private val sourceRepository: SourceRepository,
                                                      threadExecutor: ThreadExecutor,
                                                      postExecutionThread: PostExecutionThread
)
    : CompletableUseCase<Boolean?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Boolean?): Completable {
        // A null flag makes !! throw a NullPointerException while the chain is being built, before
        // any Completable exists, so it does not arrive as onError.
        return sourceRepository.setAcceptBrowseSourceChange(params!!)
    }
}
