/*
 * Builds the section list shown when a folder row in the Caruso audio settings is opened. Only a
 * folder whose path ends with the subwoofer crossover endpoint can be browsed, and it gives a list
 * with one section under that folder's path. The work runs lazily in Single.fromCallable, so an
 * unknown path reaches subscribers as an error instead of being thrown to the caller.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse

import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRowFolder

import io.reactivex.Single

import javax.inject.Inject

class BrowseCarusoAudioRow @Inject constructor(
        private val carusoAudioSubwooferCrossoverSection: CarusoAudioSubwooferCrossoverSection
) {

    fun execute(folderRow: SettingRowFolder): Single<SettingList> =
            Single.fromCallable {
                val path = folderRow.path
                when {
                    // "caruso_audio:root/109" matches because it ends with "109".
                    path.endsWith(CarusoAudioSubwooferCrossoverSection.ENDPOINT) -> {
                        SettingList(
                                path,
                                listOf(
                                        carusoAudioSubwooferCrossoverSection.getSection()
                                )
                        )
                    }
                    else -> throw IllegalArgumentException("Unable to browse path $path")
                }
            }
}
