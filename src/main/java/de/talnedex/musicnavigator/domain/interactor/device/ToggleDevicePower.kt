/*
 * Exposes the repository's power toggle as a CompletableUseCase built with the given executors. It
 * adds no state and no logic of its own.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import javax.inject.Inject

class ToggleDevicePower @Inject constructor(
        val deviceRepository: DeviceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

    /**
     * params is ignored, and the repository's Completable is returned unchanged.
     */
    public override fun buildUseCaseObservable(params: Void?): Completable {
        return deviceRepository.togglePower()
    }
}
