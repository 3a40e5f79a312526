/*
 * Wraps the device repository's auto-connect setter as a use case, handing the thread executor and
 * post-execution thread to CompletableUseCase.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Passes the auto-connect setting to the device repository.
 */
class SetAutoConnectEnabled @Inject
constructor(val deviceRepository: DeviceRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : CompletableUseCase<Boolean>(threadExecutor,
                                                                                    postExecutionThread) {
    // The flag must be non-null: null throws NullPointerException from !! when the use case is
    // built. The repository's Completable is returned unchanged.
    public override fun buildUseCaseObservable(params: Boolean?): Completable {
        return deviceRepository.setAutoConnectEnabled(params!!)
    }
}
