/*
 * Turns an opened settings folder into the list of sections to show under it. The folder's path
 * picks the section by its ending, and the result is a SettingList that holds that same path and
 * exactly one section. The lookup sits inside a Single, so nothing runs until a subscriber
 * arrives, and a path with no known ending reaches the subscriber as an error.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import io.reactivex.Single
import javax.inject.Inject

class BrowseAppRow @Inject constructor(
        private val databaseSection: GetDatabaseSection,
        private val logSection: GetLogSection,
        private val aboutSection: GetAboutSection,
        private val devicesDatabaseSection: DevicesDatabaseSection,
        private val supportSection: SupportSection,
        private val feedbackSection: FeedbackSection,
        private val appThemeSection: AppThemeSection,
        private val browseConfigurationSection: GetBrowseConfigurationSection,
        private val browserGridSizeSection: BrowserGridSizeSection,
        private val deviceManualSection: DeviceManualSection,
        private val tutorialsSection: TutorialsSection,
        private val fastConnectSection: FastConnectSection
) {

    fun execute(folderRow: SettingRowFolder): Single<SettingList> {
        // fromCallable defers the section getters until subscription and turns the
        // IllegalArgumentException below into an onError signal rather than a throw at the call
        // site.
        return Single.fromCallable {
            val path = folderRow.path
            // Paths are matched by suffix, not equality, and the first match wins: "app:browser"
            // matches "browser", while "app:browser\grid_size" skips that case and matches
            // BrowserGridSizeSection.ENDPOINT. "app:support\device_manuals" matches
            // DeviceManualSection.ENDPOINT the same way.
            when {
                path.endsWith("database") -> SettingList(path, listOf(databaseSection.getSection()))
                path.endsWith("log") -> SettingList(path, listOf(logSection.getSection()))
                path.endsWith("about") -> SettingList(path, listOf(aboutSection.getSection()))
                path.endsWith("devices") -> SettingList(path, listOf(devicesDatabaseSection.getSection()))
                path.endsWith("feedback") -> SettingList(path, listOf(feedbackSection.getSection()))
                path.endsWith("support") -> SettingList(path, listOf(supportSection.getSection()))
                path.endsWith("appTheme") -> SettingList(path, listOf(appThemeSection.getSection()))
                path.endsWith("browser") -> SettingList(path, listOf(browseConfigurationSection.getSection()))
                path.endsWith(BrowserGridSizeSection.ENDPOINT) -> SettingList(path, listOf(browserGridSizeSection.getSection()))
                path.endsWith(DeviceManualSection.ENDPOINT) -> SettingList(path, listOf(deviceManualSection.getSection()))
                path.endsWith("tutorials") -> SettingList(path, listOf(tutorialsSection.getSection()))
                path.endsWith("fastConnect") -> SettingList(path, listOf(fastConnectSection.getSection()))
                else -> throw IllegalArgumentException("Unable to browse path $path")
            }
        }
    }
}
