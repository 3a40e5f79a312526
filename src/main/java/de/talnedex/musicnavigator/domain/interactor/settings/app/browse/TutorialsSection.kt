package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The UseCase for loading the "Tutorials" setting section data.
 */
class TutorialsSection @Inject constructor(private val translation: StringTranslation) {

    companion object {
        /**
         * Nested under the "app:support" path used by SupportSectionMain, with a backslash
         * separator.
         */
        const val PATH = "app:support\\tutorials"
        const val ENDPOINT = "tutorials"
    }

    /**
     * return the tutorials setting section data.
     */
    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringId.APP_TUTORIALS_SECTION), false, SettingSectionType.OTHER)
    }

    /**
     * return the tutorials setting section data as a folder.
     */
    fun getFolder(): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringId.APP_TUTORIALS_SECTION))
    }

    /**
     * return the tutorials setting section data's rows.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        // Has no rows. Emits a single empty list and then completes.
        return Flowable.just(listOf())
    }
}
