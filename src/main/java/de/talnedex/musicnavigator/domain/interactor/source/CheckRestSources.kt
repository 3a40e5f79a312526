/*
 * Use case that refreshes the availability of play sources served over REST. It zips the first
 * emitted list of play sources with the device's list of REST media types and keeps the sources
 * whose type is in that list. It then takes the first current device and, for each kept source,
 * queries availability at the device's IP and stores the answer, one source after another.
 */
package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.RestSourceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * Asks the device which of its REST sources have media attached and sets the availability of the
 * matching play sources.
 */
class CheckRestSources @Inject constructor(
        private val restSourceRepository: RestSourceRepository,
        private val sourceRepository: SourceRepository,
        private val deviceRepository: DeviceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Completable {
        // firstOrError turns each stream into a Single, so an empty stream fails the use case with
        // NoSuchElementException instead of waiting. Completable.concat subscribes to each check
        // only after the previous one completes, so a failing check stops the rest; with no
        // matching sources, the empty concat completes at once. E.g. sources of types A, B and C
        // with REST types [B] check only B's source.
        return Single.zip(
                sourceRepository.getAllPlaySources().firstOrError(),
                restSourceRepository.getRestSources(),
                BiFunction<List<PlaySource>, List<MediaType>, List<PlaySource>> { sources, restSources ->
                    sources.filter { restSources.contains(it.mediaType) }
                })
                .flatMapCompletable { sources ->
                    deviceRepository.getCurrentDevice().firstOrError().flatMapCompletable { device ->
                        Completable.concat(sources.map { source ->
                            restSourceRepository.isSourceAvailable(device.ip, source.mediaType)
                                    .flatMapCompletable { sourceRepository.setSourceAvailability(source.id, it) }
                        })
                    }
                }
    }
}
