/*
 * Describes the fast connect settings section: a header and a folder row, both titled by the same
 * translated string, plus a row list built from the stored fast connect flag. PATH is also the
 * prefix of the switcher row's path in FastConnectSetting.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The fast connect section: its switcher followed by a description.
 */
class FastConnectSection @Inject constructor(
        private val translation: StringTranslation,
        private val fastConnectSetting: FastConnectSetting,
        private val fastConnectDescription: FastConnectDescription
) {
    companion object {
        const val PATH = "app:fastConnect"
        /**
         * GetAppSettingsRows picks this section when a section path ends with this value, and PATH
         * ends with it, so this section's header routes here.
         */
        const val ENDPOINT = "fastConnect"
    }

    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringTranslation.StringId.FAST_CONNECT_SECTION), false, SettingSectionType.OTHER)
    }

    fun getFolder(): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringTranslation.StringId.FAST_CONNECT_SECTION))
    }

    /**
     * Rebuilt each time the stored setting emits.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        // Each emitted Boolean yields a two-row list, the switcher showing that value first, then
        // the description row.
        return fastConnectSetting.get().map { enabled ->
            listOf(fastConnectSetting.getRow(enabled), fastConnectDescription.getRow())
        }
    }
}
