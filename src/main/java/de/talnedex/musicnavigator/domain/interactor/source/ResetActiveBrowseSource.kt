/*
 * Resets the active browse source through the repository, wrapped as a use case that takes no
 * parameters.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable

import javax.inject.Inject

class ResetActiveBrowseSource @Inject constructor(private val sourceRepository: SourceRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread
)
    : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Completable {
        // The params argument is ignored and the repository's Completable is returned unchanged,
        // so its completion and any error reach the subscriber directly.
        return sourceRepository.resetActiveBrowseSource()
    }
}
