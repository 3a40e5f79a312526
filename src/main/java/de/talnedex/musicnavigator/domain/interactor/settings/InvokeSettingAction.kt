/*
 * Use case that triggers a setting row's action through SettingsBrowseRepository.invokeRowAction
 * and reports only completion or error. InvokeSettingConfirmedAction, by contrast, emits rows.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRowActionBase
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Completable

import javax.inject.Inject

class InvokeSettingAction @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SettingRowActionBase>(threadExecutor, postExecutionThread) {

    /**
     * A null action row throws NullPointerException while the Completable is being built.
     */
    override fun buildUseCaseObservable(params: SettingRowActionBase?): Completable {
        return settingsBrowseRepository.invokeRowAction(params!!)
    }
}
