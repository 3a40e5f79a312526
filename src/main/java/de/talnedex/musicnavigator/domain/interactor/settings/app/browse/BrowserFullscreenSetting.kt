/*
 * Binds the browser's fullscreen flag to a switch row in the settings list. get() and set() pass
 * straight through to AppSettingsRepository, and getRow() builds the translated row for whatever
 * value the caller supplies, such as one emitted by get().
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Flowable
import javax.inject.Inject

class BrowserFullscreenSetting @Inject constructor(
        private val translation: StringTranslation,
        private val appSettingsRepository: AppSettingsRepository
) {

    fun getRow(value: Boolean): SettingRowSwitcher {
        return SettingRowSwitcher(PATH, translation.get(StringTranslation.StringId.APP_BROWSER_FULLSCREEN), false, value)
    }

    fun get(): Flowable<Boolean> {
        return appSettingsRepository.getBrowseFullscreen()
    }

    fun set(value: Boolean) {
        appSettingsRepository.setBrowseFullscreen(value)
    }

    companion object {
        /**
         * The escaped backslash leaves a single one in the value: app:browser\fullscreen.
         */
        const val PATH = "app:browser\\fullscreen"
    }
}
