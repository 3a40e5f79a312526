/*
 * Ends device setup by first storing the current device and then the given play sources, returned
 * as one Completable.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Use case to store the current device and its play sources
 */
class FinishDeviceSetup @Inject constructor(
        val deviceRepository: DeviceRepository,
        val sourceRepository: SourceRepository,
        threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread)
    : CompletableUseCase<List<PlaySource>>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseObservable(params: List<PlaySource>?): Completable {

        // savePlaySources is subscribed only after saveCurrentDevice completes, so a failed device
        // save leaves the sources unsaved. A null list throws at !! while the chain is being
        // built.
        return deviceRepository.saveCurrentDevice()
                .andThen(sourceRepository.savePlaySources(params!!))
    }
}
