package de.talnedex.musicnavigator.domain.interactor.settings.app.editable

import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The UseCase for changing the "Enabled" logging functionality setting.
 */
class LogEnabledSetting @Inject
constructor(
        private val translation: StringTranslation,
        private val appSettingsRepository: AppSettingsRepository
) {

    companion object {
        /**
         * Sits under GetLogSection.PATH. ChangeEditableAppSettings routes switcher changes by this
         * exact path.
         */
        const val PATH = "app:log\\logEnabled"
    }

    /**
     * return the toggle setting row.
     */
    fun getRow(value: Boolean): SettingRowSwitcher {
        // The label reuses LOG_FUNCTION, the same string used for the log section title.
        return SettingRowSwitcher(PATH, translation.get(StringId.LOG_FUNCTION), false, value)
    }

    /**
     * return the current state of the logging setting.
     */
    fun get(): Flowable<Boolean> {
        return appSettingsRepository.getLoggingEnabled()
    }

    /**
     * update the current state of the logging setting.
     */
    fun set(value: Boolean) {
        appSettingsRepository.setLoggingEnabled(value)
    }

}
