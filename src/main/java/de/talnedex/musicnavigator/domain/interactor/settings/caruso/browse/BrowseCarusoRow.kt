/*
 * Builds the settings list shown when a Caruso folder row is opened, picking one section by how
 * the folder's path ends. The work runs inside Single.fromCallable, so sections are built only on
 * subscription and an unknown path reaches the subscriber as an error instead of being thrown by
 * execute.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import io.reactivex.Single
import javax.inject.Inject

class BrowseCarusoRow @Inject constructor(
        private val streamingQualitySection: CarusoStreamingQualitySection,
        private val deviceLanguageSection: CarusoDeviceLanguageSection) {
    fun execute(folderRow: SettingRowFolder): Single<SettingList> {
        return Single.fromCallable {
            val path = folderRow.path
            // Matching uses endsWith, so the folder path caruso:deviceLanguage opens the language
            // section, and the returned list keeps the folder's own path.
            when {
                path.endsWith("streamQuality") -> SettingList(
                        path,
                        listOf(streamingQualitySection.getSection())
                )
                path.endsWith("deviceLanguage") -> SettingList(
                        path,
                        listOf(deviceLanguageSection.getSection())
                )
                else -> throw IllegalArgumentException("Unable to browse path $path")
            }
        }
    }
}
