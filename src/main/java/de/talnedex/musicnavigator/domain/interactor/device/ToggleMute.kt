/*
 * Exposes the repository's mute toggle as a CompletableUseCase built with the given executors. It
 * adds no state and no logic of its own.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import javax.inject.Inject

class ToggleMute @Inject constructor(private val deviceRepository: DeviceRepository,
                                     threadExecutor: ThreadExecutor,
                                     postExecutionThread: PostExecutionThread)
    : CompletableUseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * The Int parameter is ignored. Toggling depends on the repository alone, and its Completable
     * is returned unchanged.
     */
    override fun buildUseCaseObservable(params: Int?): Completable {
        return deviceRepository.toggleMute()
    }
}
