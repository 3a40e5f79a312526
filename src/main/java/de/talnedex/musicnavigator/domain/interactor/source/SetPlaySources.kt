/*
 * Saves a list of play sources through the repository, as a Completable use case parameterized by
 * that list.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable

import javax.inject.Inject

class SetPlaySources @Inject constructor(private val sourceRepository: SourceRepository,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread
)
    : CompletableUseCase<List<PlaySource>?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: List<PlaySource>?): Completable {
        // The list goes to the repository as given, including an empty one. A null list throws a
        // NullPointerException at build time rather than being signalled through onError.
        return sourceRepository.savePlaySources(params!!)
    }
}
