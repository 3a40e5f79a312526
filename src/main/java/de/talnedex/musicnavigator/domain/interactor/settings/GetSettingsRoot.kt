/*
 * Use case that emits the top-level setting list from SettingsBrowseRepository.browseRoot. The
 * injected executors are handed only to the FlowableUseCase base.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetSettingsRoot @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SettingList, Void>(threadExecutor, postExecutionThread) {

    /**
     * Takes no input: params is typed Void and never read, so passing null is expected here.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<SettingList> {
        return settingsBrowseRepository.browseRoot()
    }
}
