/*
 * Use case that emits the setting list of one folder row by delegating straight to
 * SettingsBrowseRepository.browseRow. The injected executors are only handed to the
 * FlowableUseCase base.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class BrowseSettingRow @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SettingList, SettingRowFolder>(threadExecutor, postExecutionThread) {

    /**
     * The folder is required: a null params throws NullPointerException as soon as the stream is
     * built, before anything subscribes.
     */
    override fun buildUseCaseObservable(params: SettingRowFolder?): Flowable<SettingList> {
        return settingsBrowseRepository.browseRow(params!!)
    }
}
