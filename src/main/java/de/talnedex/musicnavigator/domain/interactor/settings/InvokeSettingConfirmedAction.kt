/*
 * Use case that runs a confirmed setting action through
 * SettingsBrowseRepository.invokeConfirmedAction. Unlike InvokeSettingAction, it emits SettingRow
 * values from the repository Flowable rather than only completing.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class InvokeSettingConfirmedAction @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SettingRow, SettingRowConfirmedAction>(threadExecutor, postExecutionThread) {

    /**
     * Requires the action row: a null params throws NullPointerException at build time. Emitted
     * rows pass through unchanged.
     */
    override fun buildUseCaseObservable(params: SettingRowConfirmedAction?): Flowable<SettingRow> {
        return settingsBrowseRepository.invokeConfirmedAction(params!!)
    }
}
