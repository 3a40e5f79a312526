/*
 * Builds the root of the Caruso settings tree: a DEVICE-type section header and a live list of two
 * folder rows. One folder is for streaming quality and one for device language. Each folder's
 * label shows that setting's current value, taken from the subsection's own get() stream.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.model.DeviceLanguageSetting
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.model.StreamingQuality
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class GetCarusoSection @Inject constructor(private val translation: StringTranslation,
                                            private val streamingQuality: CarusoStreamingQualitySection,
                                            private val deviceLanguage: CarusoDeviceLanguageSection) {

    fun getSection(): SettingSection {
        val path = PATH
        val title = translation.get(StringTranslation.StringId.CARUSO_ROOT_SECTION)
        return SettingSection(path = path,
                title = title,
                disabled = false,
                type = SettingSectionType.DEVICE)
    }

    /**
     * combineLatest emits nothing until both streams have emitted at least once. After that, a
     * change in either stream rebuilds both folders. For example, switching quality to LOWEST
     * re-emits with the latest language still in place. Only currentLanguage from the language
     * setting is used.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        return Flowable.combineLatest(
                streamingQuality.get(),
                deviceLanguage.get(),
                BiFunction<StreamingQuality, DeviceLanguageSetting, List<SettingRow>> { streamingQ, deviceL ->
                    listOf(streamingQuality.getFolder(streamingQ),
                            deviceLanguage.getFolder(deviceL.currentLanguage))
                })
    }

    companion object {
        /**
         * "root" is the first suffix GetCarusoSettingsRows checks, so the path "caruso:root"
         * resolves to getRows here.
         */
        const val ENDPOINT = "root"
        const val PATH = "caruso:$ENDPOINT"
    }
}
