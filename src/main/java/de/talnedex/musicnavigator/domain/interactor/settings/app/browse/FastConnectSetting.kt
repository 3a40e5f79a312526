/*
 * Reads and writes the fast connect flag through AppSettingsRepository and turns a flag value into
 * a switcher row. FastConnectSection.getRows maps each flag from get() into getRow, so the row
 * shows the stored state, while set writes to the repository directly and returns nothing.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Switches fast connect, which reconnects to the last player without waiting for discovery.
 */
class FastConnectSetting @Inject constructor(
        private val translation: StringTranslation,
        private val appSettingsRepository: AppSettingsRepository
) {
    fun getRow(value: Boolean): SettingRowSwitcher {
        return SettingRowSwitcher(PATH, translation.get(StringTranslation.StringId.FAST_CONNECT_SECTION), false, value)
    }

    fun get(): Flowable<Boolean> {
        return appSettingsRepository.isFastConnect()
    }

    fun set(value: Boolean) {
        appSettingsRepository.setFastConnect(value)
    }

    /**
     * PATH is the section path, a backslash and "switcher", e.g. app:fastConnect\switcher; the
     * doubled backslash in the template yields one backslash.
     */
    companion object {
        /**
         * ChangeEditableAppSettings routes switcher changes by this exact path.
         */
        const val PATH = "${FastConnectSection.PATH}\\switcher"
    }
}
