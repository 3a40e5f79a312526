/*
 * Tracks a locale string taken from the device's language setting. onAppStart subscribes to the
 * settings repository, and each emitted setting pushes its supported-language list and its mapped
 * current language into two behaviour subjects. getCurrentLocale reads the latest mapped value and
 * falls back to en-US before any setting has arrived. onAppStop drops the subscription, but the
 * subjects keep their last values, so the last known locale is still returned.
 */
package de.talnedex.musicnavigator.ui.locale

import de.talnedex.musicnavigator.domain.model.DeviceLanguage
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository
import de.talnedex.musicnavigator.domain.repository.LocaleManager

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class CarusoLocaleManagerImpl @Inject constructor(private val carusoSettingsRepository: CarusoSettingsRepository) :
    LocaleManager {

    companion object {
        const val DEFAULT_LANGUAGE = "en-US"
        val SUPPORTED_LANGUAGES = mapOf(
            DeviceLanguage.ENGLISH to "en-US",
            DeviceLanguage.GERMAN to "de-DE",
            DeviceLanguage.ITALIAN to "it-IT",
            DeviceLanguage.FRENCH to "fr-FR",
            DeviceLanguage.SPANISH to "es-ES",
            DeviceLanguage.CHINESE to "zh-Hans",
            DeviceLanguage.KOREAN to "kr-KR"
        )
    }

    private val languages = BehaviorSubject.create<List<DeviceLanguage>>()
    private val currentLanguage = BehaviorSubject.create<String>()
    private var disposable: Disposable? = null

    override fun getCurrentLocale(): String {
        return currentLanguage.value ?: DEFAULT_LANGUAGE
    }

    override fun onAppStart() {
        disposable = carusoSettingsRepository.getDeviceLanguage().subscribe { setting ->
            languages.onNext(setting.supportedLanguages)
            currentLanguage.onNext(mapToLocale(setting.currentLanguage))
        }
    }

    override fun onAppStop() {
        disposable?.dispose()
    }

    /**
     * Any language missing from SUPPORTED_LANGUAGES falls back to DEFAULT_LANGUAGE. For example,
     * DeviceLanguage.GERMAN gives de-DE.
     */
    private fun mapToLocale(language: DeviceLanguage): String =
        if (SUPPORTED_LANGUAGES.keys.contains(language)) SUPPORTED_LANGUAGES.getValue(language) else DEFAULT_LANGUAGE
}
