/*
 * Builds the top-level app settings page: a header of type APP and a list of folder rows. getRows
 * follows the theme stream of AppThemeSection and, for each theme, returns five folders in a fixed
 * order: theme, browse configuration, fast connect, database, support. The fast connect folder,
 * for one, carries app:fastConnect, which GetAppSettingsRows routes to that section by its suffix.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Top app settings page. It lists one folder per app section; the theme folder shows the current
 * theme.
 */
class GetRootSection @Inject constructor(
        private val translation: StringTranslation,
        private val databaseSection: GetDatabaseSection,
        private val browseConfigurationSection: GetBrowseConfigurationSection,
        private val fastConnectSection: FastConnectSection,
        private val supportSection: SupportSection,
        private val appThemeSection: AppThemeSection
) {
    companion object {
        const val ENDPOINT = "root"
        /**
         * PATH is app:root, so it ends with ENDPOINT and GetAppSettingsRows sends this page's
         * header back to getRows here.
         */
        const val PATH = "app:$ENDPOINT"
    }

    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringTranslation.StringId.APP_SETTINGS), false, SettingSectionType.APP)
    }

    /**
     * Rebuilt each time the stored theme emits.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        // Only the theme folder depends on the emitted value; the other four are rebuilt from
        // their sections on each emission.
        return appThemeSection.get().map { theme ->
            listOf(
                    appThemeSection.getFolder(theme),
                    browseConfigurationSection.getFolder(),
                    fastConnectSection.getFolder(),
                    databaseSection.getFolder(),
                    supportSection.getFolder())
        }
    }
}
