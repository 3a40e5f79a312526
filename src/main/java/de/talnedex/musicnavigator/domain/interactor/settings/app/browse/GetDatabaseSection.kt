/*
 * Describes the database settings page and fills it with a fixed set of rows: a folder leading
 * into the saved devices page, then four delete rows taken from DeleteDB.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

class GetDatabaseSection @Inject constructor(
    private val translation: StringTranslation,
    private val deleteDB: DeleteDB,
    private val devicesDatabaseSection: DevicesDatabaseSection
) {

    companion object {
        const val PATH = "app:database"
        const val ENDPOINT = "database"
    }

    fun getSection() =
        SettingSection(
            path = PATH,
            title = translation.get(StringId.DATABASE),
            disabled = false,
            type = SettingSectionType.OTHER
        )

    fun getFolder() =
        SettingRowFolder(
            path = PATH,
            name = translation.get(StringId.DATABASE)
        )

    /**
     * The list is built once, when getRows is called, and emitted as a single item. The devices
     * folder comes first; its path app:database\devices sits one level below PATH.
     */
    fun getRows(): Flowable<List<SettingRow>> =
        Flowable.just(listOf(
            devicesDatabaseSection.getFolder(),
            deleteDB.getMediaRow(),
            deleteDB.getPlaylistRow(),
            deleteDB.getSettingsRow(),
            deleteDB.getAllRow()
        ))

}
