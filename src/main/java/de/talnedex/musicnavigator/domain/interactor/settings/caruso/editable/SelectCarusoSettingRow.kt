/*
 * Sends a selected settings row to the Caruso section that owns it, based on the start of the
 * row's path. Paths under "caruso:streamQuality" go to the streaming-quality section and paths
 * under "caruso:deviceLanguage" go to the device-language section. Any other path gets an already
 * completed Completable, so the selection is dropped without an error.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable

import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection
import de.talnedex.musicnavigator.domain.model.SettingRowSelect

import io.reactivex.Completable

import javax.inject.Inject

class SelectCarusoSettingRow @Inject constructor(
        private val streamingQualitySection: CarusoStreamingQualitySection,
        private val deviceLanguageSection: CarusoDeviceLanguageSection
) {
    fun select(row: SettingRowSelect): Completable {
        return when {
            // A prefix match also accepts longer paths such as "caruso:streamQuality/2". The
            // branches are checked in order, and the first one that matches wins.
            row.path.startsWith("caruso:streamQuality") -> {
                streamingQualitySection.selectRow(row)
            }
            row.path.startsWith("caruso:deviceLanguage") -> {
                deviceLanguageSection.selectRow(row)
            }
            else -> Completable.complete()
        }
    }
}
