/*
 * Use case that flags play sources as browsable when the device lists their media type among its
 * REST sources, then saves the whole list, changed or not. It reads only the first emitted source
 * list and one REST type list, combined with zip.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.RestSourceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * Marks the sources that the device serves over REST as browsable and saves the source list.
 */
class SetSupportedRestSources @Inject constructor(
        private val restSourceRepository: RestSourceRepository,
        private val sourceRepository: SourceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Completable {
        // copy yields a new source with browsable set; sources outside the REST list keep their
        // existing flag, so this never clears browsable. E.g. with sources of types A and B and
        // REST types [A], A's source is saved browsable and B's unchanged. An empty source stream
        // fails through firstOrError before anything is saved.
        return Single.zip(
                sourceRepository.getAllPlaySources().firstOrError(),
                restSourceRepository.getRestSources(),
                BiFunction<List<PlaySource>, List<MediaType>, List<PlaySource>> { sources, restSources ->
                    sources.map { if (restSources.contains(it.mediaType)) it.copy(browsable = true) else it }
                })
                .flatMapCompletable { sourceRepository.savePlaySources(it) }
    }
}
