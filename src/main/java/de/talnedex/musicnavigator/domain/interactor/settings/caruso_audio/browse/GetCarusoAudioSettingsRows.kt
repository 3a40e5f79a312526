/*
 * Chooses which section builds the rows for a Caruso audio settings section, based on how the
 * section path ends. A path ending in the root endpoint gets the root rows, either the full list
 * or the headphone-only list. A path ending in the crossover endpoint gets the crossover option
 * rows. Any other path throws IllegalArgumentException directly, before any Flowable is created.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse

import de.talnedex.musicnavigator.domain.model.HeadphonesStatus
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingUpdate

import io.reactivex.Flowable

import javax.inject.Inject

class GetCarusoAudioSettingsRows @Inject constructor(
        private val carusoAudioRootSection: CarusoAudioSettingsSection,
        private val carusoAudioSubwooferCrossoverSection: CarusoAudioSubwooferCrossoverSection
) {

    fun getSectionRows(section: SettingSection, values: List<SettingUpdate>, headphonesStatus: HeadphonesStatus): Flowable<List<SettingRow>> =
            when {
                section.path.endsWith(CarusoAudioSettingsSection.ENDPOINT) -> {
                    carusoAudioRootSection.getRows(values, headphonesStatus)
                }
                // "caruso_audio:root/109" ends with "109" and not with "root", so it fails the
                // first check and is handled here.
                section.path.endsWith(CarusoAudioSubwooferCrossoverSection.ENDPOINT) -> {
                    carusoAudioSubwooferCrossoverSection.getRows(values)
                }
                else -> throw IllegalArgumentException("Can't find section with path ${section.path}")
            }
}
