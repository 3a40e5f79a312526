/*
 * Presents the streaming quality setting in three forms: a section header, a folder row showing
 * the current value, and a live list of three select rows. The stored value comes from the
 * repository stream in get(). Each emission rebuilds the select rows, so the active flag follows
 * the stored quality. selectRow turns a row's path back into a quality and writes it through
 * set(). The path constants at the bottom tie each row to its quality in both directions.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.model.StreamingQuality
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class CarusoStreamingQualitySection @Inject constructor(private val translation: StringTranslation,
                                                        private val carusoSettingsRepository: CarusoSettingsRepository) {

    /**
     * Builds the header only from the path and a translated title. It does not read the
     * repository, so it never reflects the current quality.
     */
    fun getSection(): SettingSection {
        val path = PATH
        val title = translation.get(StringTranslation.StringId.STREAMING_QUALITY_SETTING)
        return SettingSection(path = path,
                title = title,
                disabled = false,
                type = SettingSectionType.OTHER)
    }

    /**
     * The caller passes in the current value; GetCarusoSection does this with each combined
     * emission. Only the value label changes between calls.
     */
    fun getFolder(value: StreamingQuality): SettingRowFolder {
        val path = PATH
        val title = translation.get(StringTranslation.StringId.STREAMING_QUALITY_SETTING)
        return SettingRowFolder(path = path,
                name = title,
                value = getValueName(value))
    }

    /**
     * Each quality from the repository yields a fresh three-row list. For example, MEDIUM gives
     * lowest=false, medium=true and highest=false. getValueName's exhaustive when shows the enum
     * has exactly these three values, so exactly one row is active.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        return get()
                .map { quality ->
                    listOf(
                            SettingRowSelect(
                                    path = LOWEST_PATH,
                                    name = translation.get(StringTranslation.StringId.STREAMING_QUALITY_LOWEST),
                                    active = quality == StreamingQuality.LOWEST),
                            SettingRowSelect(
                                    path = MEDIUM_PATH,
                                    name = translation.get(StringTranslation.StringId.STREAMING_QUALITY_MEDIUM),
                                    active = quality == StreamingQuality.MEDIUM),
                            SettingRowSelect(
                                    path = HIGHEST_PATH,
                                    name = translation.get(StringTranslation.StringId.STREAMING_QUALITY_HIGHEST),
                                    active = quality == StreamingQuality.HIGHEST))
                }.map { it }
    }

    /**
     * The path-to-quality mapping runs only on subscription, and the write happens only when the
     * Completable is subscribed. Matching is exact string equality against the row constants. Any
     * other path, such as "caruso:streamQuality/other", falls to the else branch and writes
     * HIGHEST.
     */
    fun selectRow(row: SettingRowSelect): Completable {
        return Single.fromCallable {
            when (row.path) {
                LOWEST_PATH -> StreamingQuality.LOWEST
                MEDIUM_PATH -> StreamingQuality.MEDIUM
                HIGHEST_PATH -> StreamingQuality.HIGHEST
                else -> StreamingQuality.HIGHEST
            }
        }.flatMapCompletable { set(it) }
    }

    /**
     * The when has no else branch, so adding a StreamingQuality value stops compilation here until
     * it gets a string id.
     */
    private fun getValueName(value: StreamingQuality): String {
        val id = when (value) {
            StreamingQuality.LOWEST -> StringTranslation.StringId.STREAMING_QUALITY_LOWEST
            StreamingQuality.MEDIUM -> StringTranslation.StringId.STREAMING_QUALITY_MEDIUM
            StreamingQuality.HIGHEST -> StringTranslation.StringId.STREAMING_QUALITY_HIGHEST
        }
        return translation.get(id)
    }

    /**
     * This repository stream feeds both getRows here and the combined root rows in
     * GetCarusoSection.
     */
    fun get(): Flowable<StreamingQuality> {
        return carusoSettingsRepository.getStreamingQuality()
    }

    fun set(value: StreamingQuality): Completable {
        return carusoSettingsRepository.setStreamingQuality(value)
    }

    companion object {
        /**
         * GetCarusoSettingsRows matches this value as a path suffix, so PATH
         * "caruso:streamQuality" routes to getRows.
         */
        const val ENDPOINT = "streamQuality"
        const val PATH = "caruso:$ENDPOINT"

        /**
         * Each row path is PATH, a slash, then the quality: the select list finds a row's folder before
         * its last slash. Row paths do not end with ENDPOINT, so suffix routing never treats a row as
         * this section.
         */
        const val LOWEST_PATH = "$PATH/lowest"
        const val MEDIUM_PATH = "$PATH/medium"
        const val HIGHEST_PATH = "$PATH/highest"
    }
}
