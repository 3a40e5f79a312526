/*
 * Use case that emits the rows of one setting section, as lists, from
 * SettingsBrowseRepository.getRows. Each emission of the repository Flowable is passed on
 * unchanged.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetSettingsRows @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<SettingRow>, SettingSection>(threadExecutor, postExecutionThread) {

    /**
     * The section is required: a null params throws NullPointerException when the stream is built,
     * not on subscription.
     */
    override fun buildUseCaseObservable(params: SettingSection?): Flowable<List<SettingRow>> {
        return settingsBrowseRepository.getRows(params!!)
    }
}
