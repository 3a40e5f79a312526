/*
 * Chooses the row stream for a settings section by the suffix of its path. The checks run in a
 * fixed order: root, then streamQuality, then deviceLanguage, and the first match wins. A path
 * matching none of them throws IllegalArgumentException when the method is called, not as an error
 * inside the Flowable. Row paths such as "caruso:streamQuality/lowest" end in the quality name, so
 * they do not match here.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection

import io.reactivex.Flowable

import javax.inject.Inject

class GetCarusoSettingsRows @Inject constructor(private val carusoRootSection: GetCarusoSection,
                                                private val streamingQualitySection: CarusoStreamingQualitySection,
                                                private val deviceLanguageSection: CarusoDeviceLanguageSection) {

    fun getSettingsRows(section: SettingSection): Flowable<List<SettingRow>> {
        val path = section.path
        return when {
            path.endsWith(GetCarusoSection.ENDPOINT) -> carusoRootSection.getRows()
            path.endsWith(CarusoStreamingQualitySection.ENDPOINT) -> streamingQualitySection.getRows()
            // The language suffix is a literal string here, not a constant. It must stay equal to
            // the end of the language section's path.
            path.endsWith("deviceLanguage") -> deviceLanguageSection.getRows()
            else -> throw IllegalArgumentException("Can't find section with path $path")
        }
    }
}
