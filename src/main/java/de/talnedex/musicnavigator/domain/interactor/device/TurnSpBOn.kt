/*
 * Wraps the repository's turnSpBOn call as a CompletableUseCase with no parameters, and passes the
 * thread executor and post-execution thread through to the base class.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable

import javax.inject.Inject

class TurnSpBOn @Inject constructor(
    private val deviceRepository: DeviceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

    /**
     * Params are ignored, so callers can pass null, and the returned Completable comes straight
     * from deviceRepository.turnSpBOn.
     */
    override fun buildUseCaseObservable(params: Void?): Completable {
        return this.deviceRepository.turnSpBOn()
    }
}
