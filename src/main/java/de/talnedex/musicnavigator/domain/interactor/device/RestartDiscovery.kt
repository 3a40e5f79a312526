/*
 * Restarts device discovery: stops it, waits 500 ms, optionally flips the filterPlayers flag of
 * the discovery mode, then starts discovery again. Each step begins only after the previous one
 * completes.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RestartDiscovery @Inject
constructor(val discoveryRepository: DiscoveryRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : CompletableUseCase<Boolean>(threadExecutor,
                                                                                    postExecutionThread) {

    public override fun buildUseCaseObservable(params: Boolean?): Completable {

        return discoveryRepository.stopDiscovery()
                .delay(500, TimeUnit.MILLISECONDS)
                .andThen(Single.just(params ?: false)
                                 .filter { it }
                                 .flatMapCompletable { toggleFilterPlayers() })
                .andThen(discoveryRepository.startDiscovery())
    }

    // Uses only the first emitted discovery mode and errors if that stream completes empty. It
    // writes back a copy with filterPlayers negated, e.g. true becomes false.
    private fun toggleFilterPlayers(): Completable {
        return discoveryRepository.getDiscoveryMode()
                .firstOrError()
                .flatMapCompletable { discoveryMode ->
                    discoveryRepository.setDiscoveryMode(discoveryMode.copy(
                            filterPlayers = !discoveryMode.filterPlayers))
                }
    }
}
