/*
 * Saves new Airable credentials through the settings repository. Completion reaches the subscriber
 * half a second after the update itself finishes.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.AirableCredentials
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/****
 This use case (in other words, interactor) handles updating Airable credentials.
 ****/
class UpdateAirableCredentials @Inject constructor(private val carusoSettingsRepository: CarusoSettingsRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): CompletableUseCase<AirableCredentials>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: AirableCredentials?): Completable {
        return carusoSettingsRepository.updateAirableCredentials(params!!)
                .delay(500, TimeUnit.MILLISECONDS)
    }

}
