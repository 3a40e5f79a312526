/*
 * Cancels a device setup by running the repository's disconnect as a use case that takes no
 * parameters.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.Completable
import javax.inject.Inject

class CancelDeviceSetup @Inject constructor(
  val deviceRepository: DeviceRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
): CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

  /**
   * The Completable is the one disconnect returns, so its completion or error passes straight
   * through.
   */
  override fun buildUseCaseObservable(params: Void?): Completable = deviceRepository.disconnect()
}
