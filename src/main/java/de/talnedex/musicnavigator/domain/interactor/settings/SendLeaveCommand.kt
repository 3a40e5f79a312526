/*
 * Use case that sends the leave-section command for a section given as a String through
 * DeviceSettingsRepository.sendLeaveSection. SendEnterCommand is its counterpart.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository

import io.reactivex.Completable

import javax.inject.Inject

class SendLeaveCommand @Inject constructor(
    private val deviceSettingsRepository: DeviceSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * params may be null and reaches the repository as it is, with no check or default applied
     * here; the call is logged first.
     */
    override fun buildUseCaseObservable(params: String?): Completable {
        println("settings: SendLeaveCommand: $params")
        return deviceSettingsRepository.sendLeaveSection(params)
    }
}
