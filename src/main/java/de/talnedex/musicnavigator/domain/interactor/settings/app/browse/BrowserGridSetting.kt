/*
 * Shows the browser's grid or list layout as an on/off switch. The repository's BrowseMode is
 * mapped to a Boolean for reading and mapped back for writing.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.BrowseMode
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Flowable
import javax.inject.Inject

class BrowserGridSetting @Inject constructor(
        private val translation: StringTranslation,
        private val appSettingsRepository: AppSettingsRepository
) {

    fun getRow(value: Boolean): SettingRowSwitcher {
        return SettingRowSwitcher(PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID), false, value)
    }

    fun get(): Flowable<Boolean> {
        // Only GRID reads as true, and every other mode shows as off.
        return appSettingsRepository.getBrowserMode().map { it == BrowseMode.GRID }
    }

    fun set(value: Boolean) {
        // Turning the switch off always stores LIST, so only GRID and LIST can be written from
        // here.
        appSettingsRepository.setBrowseMode(if (value) BrowseMode.GRID else BrowseMode.LIST)
    }

    companion object {
        const val PATH = "app:browser\\grid"
    }
}
