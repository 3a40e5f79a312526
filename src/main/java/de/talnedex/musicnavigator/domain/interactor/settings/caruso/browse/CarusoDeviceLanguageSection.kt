/*
 * Presents the Caruso device language setting as a section header, a folder row showing the
 * current language, and one select row per supported language, and writes a chosen row back to the
 * repository. getRows maps each emission of the repository's language setting to fresh rows and
 * marks the current one active, so the list follows later changes. selectRow turns a row's path
 * back into a language through the same path constants getRows assigns, then stores it through
 * set. Every displayed language name comes from getValueName.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.model.DeviceLanguage
import de.talnedex.musicnavigator.domain.model.DeviceLanguageSetting
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CarusoDeviceLanguageSection @Inject constructor(
        private val translation: StringTranslation,
        private val carusoSettingsRepository: CarusoSettingsRepository
) {
    companion object {
        /**
         * Folder and section path; it ends with deviceLanguage, which is how BrowseCarusoRow opens
         * this section.
         */
        const val PATH = "caruso:deviceLanguage"
        const val ENDPOINT = "deviceLanguage"
        /**
         * Each row path is PATH, a slash, then the language: the select list finds a row's folder
         * before its last slash. selectRow matches these exact strings, so the two must stay in step.
         */
        const val SPANISH_PATH = "caruso:deviceLanguage/spanish"
        const val CHINESE_PATH = "caruso:deviceLanguage/chinese"
        const val ENGLISH_PATH = "caruso:deviceLanguage/english"
        const val FRENCH_PATH = "caruso:deviceLanguage/french"
        const val GERMAN_PATH = "caruso:deviceLanguage/german"
        const val ITALIAN_PATH = "caruso:deviceLanguage/italian"
        const val KOREAN_PATH = "caruso:deviceLanguage/korean"
    }

    /**
     * The section header uses the same translated title that the folder row shows as its name.
     */
    fun getSection(): SettingSection = SettingSection(
            path = PATH,
            title = translation.get(StringTranslation.StringId.DEVICE_LANGUAGE_SECTION),
            disabled = false,
            type = SettingSectionType.OTHER)

    /**
     * The folder's value is the translated name of the given language; for example, GERMAN shows
     * the DEVICE_LANGUAGE_GERMAN string.
     */
    fun getFolder(value: DeviceLanguage): SettingRowFolder = SettingRowFolder(
            path = PATH,
            name = translation.get(StringTranslation.StringId.DEVICE_LANGUAGE_SECTION),
            disabled = false,
            value = getValueName(value))

    /**
     * Rows keep the order of supportedLanguages, and a row is active only when its language equals
     * currentLanguage.
     */
    fun getRows(): Flowable<List<SettingRow>> = get()
            .map { set ->
                set.supportedLanguages.map { language ->
                    val selected = set.currentLanguage == language
                    val title = getValueName(language)
                    // This when has no else branch, so each new DeviceLanguage value needs a case
                    // here and in getValueName for the code to compile; selectRow also needs one,
                    // or the new row falls back to English.
                    when (language) {
                        DeviceLanguage.GERMAN -> SettingRowSelect(
                                path = GERMAN_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.ENGLISH -> SettingRowSelect(
                                path = ENGLISH_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.FRENCH -> SettingRowSelect(
                                path = FRENCH_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.ITALIAN -> SettingRowSelect(
                                path = ITALIAN_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.SPANISH -> SettingRowSelect(
                                path = SPANISH_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.CHINESE -> SettingRowSelect(
                                path = CHINESE_PATH,
                                name = title,
                                active = selected)
                        DeviceLanguage.KOREAN -> SettingRowSelect(
                                path = KOREAN_PATH,
                                name = title,
                                active = selected)
                    }
                }
            }
            .map { rows -> rows }

    /**
     * The lookup runs on subscription, and any unlisted path is stored as ENGLISH instead of being
     * rejected; for example, caruso:deviceLanguage/french sets FRENCH, while the bare folder path
     * sets ENGLISH.
     */
    fun selectRow(row: SettingRowSelect): Completable = Single.fromCallable<DeviceLanguage> {
        when (row.path) {
            GERMAN_PATH -> DeviceLanguage.GERMAN
            ENGLISH_PATH -> DeviceLanguage.ENGLISH
            FRENCH_PATH -> DeviceLanguage.FRENCH
            ITALIAN_PATH -> DeviceLanguage.ITALIAN
            SPANISH_PATH -> DeviceLanguage.SPANISH
            CHINESE_PATH -> DeviceLanguage.CHINESE
            KOREAN_PATH -> DeviceLanguage.KOREAN
            else -> DeviceLanguage.ENGLISH
        }
    }.flatMapCompletable { set(it) }

    private fun getValueName(value: DeviceLanguage): String = translation.get(when (value) {
        DeviceLanguage.GERMAN -> StringTranslation.StringId.DEVICE_LANGUAGE_GERMAN
        DeviceLanguage.ENGLISH -> StringTranslation.StringId.DEVICE_LANGUAGE_ENGLISH
        DeviceLanguage.FRENCH -> StringTranslation.StringId.DEVICE_LANGUAGE_FRENCH
        DeviceLanguage.ITALIAN -> StringTranslation.StringId.DEVICE_LANGUAGE_ITALIAN
        DeviceLanguage.SPANISH -> StringTranslation.StringId.DEVICE_LANGUAGE_SPANISH
        DeviceLanguage.CHINESE -> StringTranslation.StringId.DEVICE_LANGUAGE_CHINESE
        DeviceLanguage.KOREAN -> StringTranslation.StringId.DEVICE_LANGUAGE_KOREAN
    })

    /**
     * Both pass straight through to the repository, so getRows emits whenever getDeviceLanguage
     * does, and set completes or fails just as setDeviceSettings does.
     */
    fun get(): Flowable<DeviceLanguageSetting> = carusoSettingsRepository.getDeviceLanguage()
    fun set(value: DeviceLanguage): Completable = carusoSettingsRepository.setDeviceSettings(value)
}
