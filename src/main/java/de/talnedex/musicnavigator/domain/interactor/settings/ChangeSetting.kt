/*
 * Use case that writes one edited setting row through SettingsBrowseRepository.changeSetting right
 * away. ChangeSeekerSetting instead keeps only the latest value in each delay cycle.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Completable

import javax.inject.Inject

class ChangeSetting @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SettingRowEditable>(threadExecutor, postExecutionThread) {

    /**
     * A null row throws NullPointerException while building, so callers must pass params. The
     * repository's Completable is returned with no delay or retry added.
     */
    override fun buildUseCaseObservable(params: SettingRowEditable?): Completable {
        return settingsBrowseRepository.changeSetting(params!!)
    }
}
