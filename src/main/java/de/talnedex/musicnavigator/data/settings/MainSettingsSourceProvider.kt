package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource

import io.reactivex.Single

/**
 * App settings with their manuals and tutorials pages, plus the device's own settings menus.
 */
class MainSettingsSourceProvider(
    private val appSettingsBrowse: AppSettingsBrowse,
    private val deviceSettingsBrowse: DeviceSettingsBrowse,
    private val manualsSettingsBrowse: ManualsSettingsBrowse,
    private val tutorialsSettingsBrowse: TutorialsSettingsBrowse
) : SettingsSourceProvider {

    /**
     * Device sections come first and are disabled while disconnected; app sections never are.
     */
    override fun getRootList(connected: Boolean): Single<SettingListEntity> {
        return Single.zip<List<SettingSectionEntity>, List<SettingSectionEntity>, List<SettingSectionEntity>>(
            appSettingsBrowse.getRootSections(),
            deviceSettingsBrowse.getRootSections().map { it.map { section -> section.copy(disabled = !connected) } }
        ) { appSections, deviceSections ->
            deviceSections + appSections
        }.map { SettingListEntity(ROOT_PATH, it) }
    }

    /**
     * The manuals and tutorials pages lie under the app prefix, so they are matched first.
     */
    override fun getBrowse(path: String): Single<SettingsBrowseSource> {
        return Single.fromCallable {
            when {
                path.startsWith(ManualsSettingsBrowse.PREFIX_PATH) -> manualsSettingsBrowse
                path.startsWith(TutorialsSettingsBrowse.PREFIX_PATH) -> tutorialsSettingsBrowse
                path.substringBefore(':') == AppSettingsBrowse.PATH_PREFIX -> appSettingsBrowse
                path.substringBefore(':') == DeviceSettingsBrowse.PATH_PREFIX -> deviceSettingsBrowse
                else -> throw IllegalArgumentException("Unable to find a route for $path")
            }
        }
    }

    companion object {
        const val ROOT_PATH = "root"
    }
}
