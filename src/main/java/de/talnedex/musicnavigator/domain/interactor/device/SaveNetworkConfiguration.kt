/*
 * Saves network settings through the device repository and reports completion ten seconds after
 * the save completes.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SaveNetworkConfiguration @Inject
constructor(val deviceRepository: DeviceRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : CompletableUseCase<NetworkInfo>(threadExecutor,
                                                                                         postExecutionThread) {
    public override fun buildUseCaseObservable(params: NetworkInfo?): Completable {
        // A null parameter throws NullPointerException from !! while building. The delay holds
        // back only the completion signal. An error from the save is passed on without waiting.
        return deviceRepository.saveNetworkConfiguration(params!!)
                .delay(10, TimeUnit.SECONDS)
    }
}
