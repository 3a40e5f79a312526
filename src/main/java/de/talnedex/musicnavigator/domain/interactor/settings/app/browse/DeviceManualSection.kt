/*
 * Provides the device manuals entry under the support settings, as a section and as a folder with
 * the same translated title. Its row stream holds no rows, so opening the folder shows an empty
 * list.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Flowable
import javax.inject.Inject

class DeviceManualSection @Inject constructor(
        private val translation: StringTranslation
) {
    fun getSection() : SettingSection {
        return SettingSection(PATH, translation.get(StringTranslation.StringId.APP_DEVICE_MANUAL_SECTION), false, SettingSectionType.OTHER)
    }

    fun getFolder(): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringTranslation.StringId.APP_DEVICE_MANUAL_SECTION))
    }

    fun getRows(): Flowable<List<SettingRow>> {
        // Emits one empty list and then completes, with no repository behind it.
        return Flowable.just(emptyList())
    }

    companion object {
        const val ENDPOINT = "device_manuals"
        /**
         * The value is app:support\device_manuals, and BrowseAppRow recognises it through the
         * ENDPOINT suffix alone.
         */
        const val PATH = "app:support\\${ENDPOINT}"
    }
}
