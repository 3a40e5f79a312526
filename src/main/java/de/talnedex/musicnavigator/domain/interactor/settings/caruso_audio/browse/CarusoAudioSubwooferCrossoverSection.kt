/*
 * Describes the subwoofer crossover sub-page. On the root page it appears as a folder row labelled
 * with the currently chosen VALUES entry. When opened, it shows one select row per entry, and only
 * the chosen index is marked. The chosen index comes from the update with
 * CarusoAudioSettingsSection.SUBWOOFER_CROSSOVER_ID and is 3 when that update is missing.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.model.SettingUpdate
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

class CarusoAudioSubwooferCrossoverSection @Inject constructor(
        private val translation: StringTranslation
) {

    fun getSection() = SettingSection(
            PATH,
            translation.get(StringId.CARUSO_AUDIO_SUBWOOFER_CROSSOVER),
            false,
            SettingSectionType.AMPLIFIER
    )

    /**
     * VALUES[value] becomes the folder's displayed value. For example, value 2 gives "100". Any
     * index outside 0..3 throws.
     */
    fun getFolder(value: Int): SettingRowFolder {
        return SettingRowFolder(
                PATH,
                translation.get(StringId.CARUSO_AUDIO_SUBWOOFER_CROSSOVER),
                false,
                VALUES[value]
        )
    }

    // map widens the element type to SettingRow
    fun getRows(values: List<SettingUpdate>): Flowable<List<SettingRow>> = Flowable.just(
            values.intValue(CarusoAudioSettingsSection.SUBWOOFER_CROSSOVER_ID, 3).let { selected ->
                VALUES.mapIndexed { index, value ->
                    SettingRowSelect(
                            "$PATH/$index",
                            value,
                            false,
                            index == selected
                    )
                }
            }
    ).map { it }

    /**
     * This lookup is the same as the root section's intValue, repeated here because that one is
     * private.
     */
    private fun List<SettingUpdate>.intValue(id: Int, defValue: Int = 0) = this.find { it.id == id }?.intValue ?: defValue

    companion object {
        /**
         * Option rows get the paths "caruso_audio:root/109/0" through ".../3". The trailing number
         * is the entry's position in VALUES.
         */
        const val PATH = "caruso_audio:root/109"
        const val ENDPOINT = "109"

        val VALUES = listOf("40", "60", "100", "150")
    }

}
