/*
 * Builds the four database-deletion setting rows and the Completables that clear the stores behind
 * them. Each row carries one of the companion path constants, which InvokeAppSettingAction matches
 * to choose a delete method. Composite deletions use Completable.merge, so their parts are
 * subscribed together with no set order. The merged result completes only after every part
 * completes, and it ends on the first error.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action

import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable

import javax.inject.Inject

class DeleteDB @Inject constructor(private val stringTranslation: StringTranslation,
                                   private val deviceRepository: DeviceRepository,
                                   private val sourceRepository: SourceRepository,
                                   private val browseRepository: BrowseRepository,
                                   private val playlistRepository: PlaylistRepository,
                                   private val appSettingsRepository: AppSettingsRepository,
                                   private val deviceSettingsRepository: DeviceSettingsRepository) {

    /**
     * Each row pairs a path constant with a label that is looked up from StringTranslation on
     * every call.
     */
    fun getAllRow() = SettingRowAction(PATH_ALL,
            stringTranslation.get(StringTranslation.StringId.DELETE_ALL_DB))
    fun getMediaRow() = SettingRowAction(PATH_MEDIA,
            stringTranslation.get(StringTranslation.StringId.DELETE_MEDIA_DB))
    fun getPlaylistRow() = SettingRowAction(PATH_PLAYLIST,
            stringTranslation.get(StringTranslation.StringId.DELETE_PLAYLIST_DB))
    fun getSettingsRow() = SettingRowAction(PATH_SETTINGS,
            stringTranslation.get(StringTranslation.StringId.DELETE_SETTINGS_DB))

    /**
     * This also clears device, source and Airable cache data, which no other public method here
     * reaches. Merge subscribes to all five at once, so no store waits for another.
     */
    fun deleteAllDB() = Completable.merge(listOf(deleteDeviceDB(),
            deleteMediaDB(),
            deletePlaylistDB(),
            deleteSettingsDB(),
            browseRepository.clearAirableCache()))

    /**
     * Private because device and source data are cleared only as part of deleteAllDB.
     */
    private fun deleteDeviceDB() = Completable.merge(listOf(deviceRepository.clearDatabase(),
            sourceRepository.clearDatabase()))

    fun deleteMediaDB() = browseRepository.clearMediaDatabase()

    fun deletePlaylistDB() = playlistRepository.clearDatabase()

    fun deleteSettingsDB() = Completable.merge(listOf(appSettingsRepository.resetSettings(),
            deviceSettingsRepository.clearDatabase()))

    companion object {
        // At runtime each escaped string holds a single backslash and must equal exactly what
        // InvokeAppSettingAction compares.
        const val PATH_ALL = "app:database\\deleteAllDB"
        const val PATH_MEDIA = "app:database\\deleteMediaDB"
        const val PATH_PLAYLIST = "app:database\\deletePlaylistDB"
        const val PATH_SETTINGS = "app:database\\deleteSettingsDB"
    }

}
