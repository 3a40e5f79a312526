/*
 * Describes the About settings page as a section and as a folder row. Both use the path app:about
 * and the same translated title.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

class GetAboutSection @Inject constructor(
    private val translation: StringTranslation
) {

    companion object {
        const val PATH = "app:about"
        const val ENDPOINT = "about"
    }

    fun getSection() =
        SettingSection(
            path = PATH,
            title = translation.get(StringId.ABOUT),
            disabled = false,
            type = SettingSectionType.OTHER
        )

    fun getFolder() =
        SettingRowFolder(
            path = PATH,
            name = translation.get(StringId.ABOUT)
        )

    /**
     * The page has no rows of its own: a single empty list is emitted, and then the stream
     * completes.
     */
    fun getRows(): Flowable<List<SettingRow>> =
        Flowable.just(emptyList())

}
