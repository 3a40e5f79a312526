/*
 * Builds the rows of the Caruso audio root settings page from a list of SettingUpdate values, and
 * also supplies the page's section header. Each row looks up its current value by numeric id in
 * the update list and falls back to a default when no update exists. Row paths are SETTING_PATH
 * followed by the id. The subwoofer crossover row is a folder produced by
 * CarusoAudioSubwooferCrossoverSection, which opens its own page.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse

import de.talnedex.musicnavigator.domain.model.HeadphonesStatus
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowSeeker
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.model.SettingUpdate
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

class CarusoAudioSettingsSection @Inject constructor(
        private val translations: StringTranslation,
        private val subwooferCrossoverSection: CarusoAudioSubwooferCrossoverSection
) {

    /**
     * The section path PATH ends with ENDPOINT, and GetCarusoAudioSettingsRows relies on that
     * ending to route the section back to getRows.
     */
    fun getSection() = SettingSection(
            PATH,
            translations.get(StringId.CARUSO_AUDIO_ROOT_SECTION),
            false,
            SettingSectionType.AMPLIFIER
    )

    // With headphones connected only the equalizer rows are offered
    fun getRows(values: List<SettingUpdate>, headphonesStatus: HeadphonesStatus): Flowable<List<SettingRow>> =
            Flowable.just(
                if (headphonesStatus == HeadphonesStatus.CONNECTED) {
                    // Flowable.just builds the whole list eagerly when getRows is called, then
                    // emits it once and completes.
                    getHeadphonesSettings(values)
                } else {
                    getAllSettings(values)
                }
            )

    /**
     * The list order is the display order. The crossover folder sits between the subwoofer switch
     * and the subwoofer level.
     */
    private fun getAllSettings(values: List<SettingUpdate>): List<SettingRow> = listOf(
            getBalance(values.floatValue(BALANCE_ID)),
            getLoudness(values.booleanValue(LOUDNESS_ID)),
            getTone(values.booleanValue(TONE_ID)),
            getTreble(values.floatValue(TREBLE_ID)),
            getMidrange(values.floatValue(MIDRANGE_ID)),
            getBass(values.floatValue(BASS_ID)),
            getContourPressure(values.floatValue(CONTOUR_PRESSURE_ID)),
            getContourFundamental(values.floatValue(CONTOUR_FUNDAMENTAL_ID)),
            getSubwoofer(values.booleanValue(SUBWOOFER_ID)),
            getSubwooferCrossover(values.intValue(SUBWOOFER_CROSSOVER_ID, 3)),
            getSubwooferLevel(values.floatValue(SUBWOOFER_LEVEL_ID)),
            getMaximumVolumeLevel(values.floatValue(MAXIMUM_VOLUME_ID, 32F)),
            getInternalSpeaker(values.booleanValue(INTERNAL_SPEAKER_ID)),
            getAnalogOut(values.booleanValue(ANALOG_OUT_ID))
    )

    /**
     * These three rows are the same objects getAllSettings makes, so their paths and values match
     * in both modes.
     */
    private fun getHeadphonesSettings(values: List<SettingUpdate>): List<SettingRow> = listOf(
            getTreble(values.floatValue(TREBLE_ID)),
            getMidrange(values.floatValue(MIDRANGE_ID)),
            getBass(values.floatValue(BASS_ID))
    )

    /**
     * Uses the first update with a matching id. For example, an update with id 103 and intValue -4
     * gives a treble value of -4.0F. When no update matches, defValue is used.
     */
    private fun List<SettingUpdate>.floatValue(id: Int, defValue: Float = 0F) = this.find { it.id == id }?.intValue?.toFloat() ?: defValue

    /**
     * Returns true only when a matching update exists and its intValue is exactly 1. A missing
     * update, 0 or 2 all give false.
     */
    private fun List<SettingUpdate>.booleanValue(id: Int) = this.find { it.id == id }?.intValue == 1

    /**
     * The crossover lookup passes 3 as its default, and 3 is the index of the last crossover
     * option.
     */
    private fun List<SettingUpdate>.intValue(id: Int, defValue: Int = 0) = this.find { it.id == id }?.intValue ?: defValue

    /**
     * The five numbers go to SettingRowSeeker in its constructor order. Each seeker row uses its
     * own first pair of numbers. Maximum volume is the only row whose third and fifth numbers are
     * 32F rather than 0F.
     */
    private fun getBalance(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$BALANCE_ID",
            translations.get(StringId.CARUSO_AUDIO_BALANCE),
            false,
            -20F, 20F, 0F, 1F, 0F,
            value
    )

    private fun getLoudness(value: Boolean) = SettingRowSwitcher(
            "$SETTING_PATH/$LOUDNESS_ID",
            translations.get(StringId.CARUSO_AUDIO_LOUDNESS),
            false,
            value
    )

    private fun getTone(value: Boolean) = SettingRowSwitcher(
            "$SETTING_PATH/$TONE_ID",
            translations.get(StringId.CARUSO_AUDIO_TONE),
            false,
            value
    )

    private fun getTreble(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$TREBLE_ID",
            translations.get(StringId.CARUSO_AUDIO_TREBLE),
            false,
            -12F, 12F, 0F, 1F, 0F,
            value
    )

    private fun getMidrange(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$MIDRANGE_ID",
            translations.get(StringId.CARUSO_AUDIO_MIDRANGE),
            false,
            -12F, 12F, 0F, 1F, 0F,
            value
    )

    private fun getBass(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$BASS_ID",
            translations.get(StringId.CARUSO_AUDIO_BASS),
            false,
            -12F, 12F, 0F, 1F, 0F,
            value
    )

    private fun getContourPressure(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$CONTOUR_PRESSURE_ID",
            translations.get(StringId.CARUSO_AUDIO_CONTOUR_PRESSURE),
            false,
            -5F, 3F, 0F, 1F, 0F,
            value
    )

    private fun getContourFundamental(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$CONTOUR_FUNDAMENTAL_ID",
            translations.get(StringId.CARUSO_AUDIO_CONTOUR_FUNDAMENTAL),
            false,
            -2F, 3F, 0F, 1F, 0F,
            value
    )

    private fun getSubwoofer(value: Boolean) = SettingRowSwitcher(
            "$SETTING_PATH/$SUBWOOFER_ID",
            translations.get(StringId.CARUSO_AUDIO_SUBWOOFER),
            false,
            value
    )

    /**
     * value must be in 0..3, because getFolder uses it to index
     * CarusoAudioSubwooferCrossoverSection.VALUES. Any other value throws
     * IndexOutOfBoundsException.
     */
    private fun getSubwooferCrossover(value: Int): SettingRow = subwooferCrossoverSection.getFolder(value)

    private fun getSubwooferLevel(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$SUBWOOFER_LEVEL_ID",
            translations.get(StringId.CARUSO_AUDIO_SUBWOOFER_LEVEL),
            false,
            -15F, 15F, 0F, 1F, 0F,
            value
    )

    /**
     * The 32F default passed in getAllSettings matches the third and fifth numbers here, so a
     * missing update shows the same value.
     */
    private fun getMaximumVolumeLevel(value: Float) = SettingRowSeeker(
            "$SETTING_PATH/$MAXIMUM_VOLUME_ID",
            translations.get(StringId.CARUSO_AUDIO_MAXIMUM_VOLUME),
            false,
            1F, 64F, 32F, 1F, 32F,
            value
    )

    private fun getAnalogOut(value: Boolean): SettingRow = SettingRowSwitcher(
            "$SETTING_PATH/$ANALOG_OUT_ID",
            translations.get(StringId.CARUSO_AUDIO_ANALOG_OUT),
            false,
            value
    )

    private fun getInternalSpeaker(value: Boolean): SettingRow = SettingRowSwitcher(
            "$SETTING_PATH/$INTERNAL_SPEAKER_ID",
            translations.get(StringId.CARUSO_AUDIO_INTERNAL_SPEAKER),
            false,
            value
    )

    companion object {
        // The root section's path. GetCarusoAudioSettingsRows matches sections by checking that
        // the path ends with ENDPOINT.
        const val PATH = "caruso_audio:root"
        const val ENDPOINT = "root"
        // The prefix for root row paths. The treble row, for example, gets the path
        // "caruso_audio:root/-1/103".
        const val SETTING_PATH = "caruso_audio:root/-1"

        // These ids are looked up in the update list. Each path also carries the id after
        // SETTING_PATH.
        private const val BALANCE_ID = 100
        private const val LOUDNESS_ID = 101
        private const val TONE_ID = 102
        private const val TREBLE_ID = 103
        private const val MIDRANGE_ID = 104
        private const val BASS_ID = 105
        private const val CONTOUR_PRESSURE_ID = 106
        private const val CONTOUR_FUNDAMENTAL_ID = 107
        private const val SUBWOOFER_ID = 108
        // Public so other code can refer to the crossover id. CarusoAudioSubwooferCrossoverSection
        // repeats 109 literally in its PATH and ENDPOINT, so those must change along with this.
        const val SUBWOOFER_CROSSOVER_ID = 109
        private const val SUBWOOFER_LEVEL_ID = 110
        private const val MAXIMUM_VOLUME_ID = 111
        private const val INTERNAL_SPEAKER_ID = 112
        private const val ANALOG_OUT_ID = 113

    }
}
