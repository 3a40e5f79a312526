/*
 * Use case that applies the choice made on a selection row through
 * SettingsBrowseRepository.selectRow. It completes when the repository's Completable does.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Completable

import javax.inject.Inject

class SelectSetting @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SettingRowSelect>(threadExecutor, postExecutionThread) {

    /**
     * A non-null params is required; a null one throws NullPointerException before any Completable
     * exists.
     */
    override fun buildUseCaseObservable(params: SettingRowSelect?): Completable {
        return settingsBrowseRepository.selectRow(params!!)
    }
}
