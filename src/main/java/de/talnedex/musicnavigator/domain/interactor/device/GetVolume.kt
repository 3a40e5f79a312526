/*
 * Exposes the repository's volume stream as a use case with no parameters. Each VolumeInfo passes
 * through unchanged, and nothing is filtered or combined.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class GetVolume @Inject constructor(private val deviceRepository: DeviceRepository,
                                    threadExecutor: ThreadExecutor,
                                    postExecutionThread: PostExecutionThread
) : FlowableUseCase<VolumeInfo, Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<VolumeInfo> {

        // toFlowable with LATEST keeps only the newest volume reading when the subscriber falls
        // behind, instead of buffering every intermediate value.
        return deviceRepository.getVolume()
                .toFlowable(BackpressureStrategy.LATEST)
    }

}
