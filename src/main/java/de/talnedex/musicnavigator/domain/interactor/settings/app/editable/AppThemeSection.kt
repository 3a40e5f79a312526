/*
 * Shows and edits the app theme choice held by AppSettingsRepository. The folder row shows the
 * translated name of a given theme as its value. getRows maps each theme emission from get() to
 * two select rows with exactly one marked selected. selectRow writes back the theme chosen from a
 * row's path through set().
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable

import de.talnedex.musicnavigator.domain.model.AppTheme
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The UseCase for changing and loading the "App Theme" setting section data.
 */
class AppThemeSection @Inject
constructor(private val translation: StringTranslation, private val appSettingsRepository: AppSettingsRepository) {

    companion object {
        const val PATH = "app:appTheme"
        /**
         * selectRow compares row paths against these exact strings, so a row's path must match
         * them character for character to be recognised.
         */
        const val DARK_PATH = "app:appTheme//dark"
        const val LIGHT_PATH = "app:appTheme//light"
        const val ENDPOINT: String = "appTheme"
    }

    /**
     * return the app theme setting section data.
     */
    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringId.APP_THEME_SETTING), false, SettingSectionType.OTHER)
    }

    /**
     * return the app theme setting section data as a folder.
     */
    fun getFolder(value: AppTheme): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringId.APP_THEME_SETTING), false, getThemeName(value))
    }

    /**
     * return the app theme setting section data's rows.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        return get()
                .map {
                    // getThemeName's when has no else branch and covers only DARK and LIGHT, so
                    // AppTheme has just these two values and exactly one row is selected; e.g.
                    // DARK gives [dark selected, light not selected], LIGHT the reverse.
                    listOf(
                            SettingRowSelect(DARK_PATH, translation.get(StringId.APP_THEME_DARK), false, it == AppTheme.DARK),
                            SettingRowSelect(LIGHT_PATH, translation.get(StringId.APP_THEME_LIGHT), false, it == AppTheme.LIGHT))
                }
                .map { it }
    }

    /**
     * return the app theme setting's name.
     */
    private fun getThemeName(theme: AppTheme): String {
        return when (theme) {
            AppTheme.DARK -> {
                translation.get(StringId.APP_THEME_DARK)
            }
            AppTheme.LIGHT -> {
                translation.get(StringId.APP_THEME_LIGHT)
            }
        }
    }

    fun selectRow(row: SettingRowSelect): Completable {
        // Any path other than LIGHT_PATH, including DARK_PATH or an unknown path, selects DARK,
        // and the repository write happens only when the returned Completable is subscribed.
        return Completable.fromAction {
            set(when (row.path) {
                LIGHT_PATH -> {
                    AppTheme.LIGHT
                }
                else -> {
                    AppTheme.DARK
                }
            })
        }
    }

    fun get(): Flowable<AppTheme> {
        return appSettingsRepository.getAppTheme()
    }

    fun set(value: AppTheme) {
        appSettingsRepository.setAppTheme(value)
    }

}
