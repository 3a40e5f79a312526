/*
 * Builds the root settings list from three browse sources and picks which source handles a path,
 * using the text before the first colon as the key.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource

import io.reactivex.Single

class CarusoSettingsSourceProvider(
    private val appSettings: AppSettingsBrowse,
    private val carusoSettings: CarusoSettingsBrowse,
    private val carusoAudioSettings: CarusoAudioSettingsBrowse,
) : SettingsSourceProvider {

    override fun getRootList(connected: Boolean): Single<SettingListEntity> {
        // The three root-section lists are awaited together. When not connected, the caruso and
        // caruso audio sections are marked disabled. The merged list puts caruso audio first, then
        // caruso, then app sections, and any failing source fails the whole result.
        return Single.zip<List<SettingSectionEntity>, List<SettingSectionEntity>, List<SettingSectionEntity>, List<SettingSectionEntity>>(
            appSettings.getRootSections(),
            carusoSettings.getRootSections().map { it.map { section -> section.copy(disabled = !connected) } },
            carusoAudioSettings.getRootSections().map { it.map { section -> section.copy(disabled = !connected) } },
        ) { appSections, carusoSections, carusoAudioSections ->
            carusoAudioSections + carusoSections + appSections
        }.map { SettingListEntity(ROOT_PATH, it) }
    }

    override fun getBrowse(path: String): Single<SettingsBrowseSource> {
        return Single.fromCallable {
            // A path without a colon is used whole as the key. An unknown key surfaces as an error
            // of the returned Single rather than a throw from getBrowse.
            when (path.substringBefore(':')) {

                "app" -> appSettings

                "caruso" -> carusoSettings

                "caruso_audio" -> carusoAudioSettings

                else -> throw IllegalArgumentException("Unable to find a route for $path")
            }
        }
    }

    companion object {
        const val ROOT_PATH = "root"
    }
}
