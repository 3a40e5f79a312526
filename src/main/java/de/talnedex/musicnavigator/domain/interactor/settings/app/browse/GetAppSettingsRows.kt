/*
 * Maps an app settings section to the stream of rows shown for it. getSettingsRows checks the
 * section path's suffix against each section's endpoint in a fixed order and returns that
 * section's getRows Flowable; the ten injected sections serve only this lookup.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingSection

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Holds one dependency per routable section; adding a section means adding both a parameter and a
 * branch below.
 */
class GetAppSettingsRows @Inject constructor(
        private val rootSection: GetRootSection,
        private val databaseSection: GetDatabaseSection,
        private val logSection: GetLogSection,
        private val devicesDatabaseSection: DevicesDatabaseSection,
        private val supportSection: SupportSection,
        private val feedbackSection: FeedbackSection,
        private val appThemeSection: AppThemeSection,
        private val browseConfigurationSection: GetBrowseConfigurationSection,
        private val browserGridSizeSection: BrowserGridSizeSection,
        private val fastConnectSection: FastConnectSection
) {

    /**
     * Picks the row source by path suffix. An unmatched path throws here at call time instead of
     * as a Flowable error.
     */
    fun getSettingsRows(section: SettingSection): Flowable<List<SettingRow>> {
        val path = section.path
        return when {
            path.endsWith(GetRootSection.ENDPOINT) -> rootSection.getRows()
            // The first matching branch wins, so if one endpoint ends with another, the longer one
            // must be tested first; devices database is checked before database here.
            path.endsWith(DevicesDatabaseSection.ENDPOINT) -> devicesDatabaseSection.getRows()
            path.endsWith(GetDatabaseSection.ENDPOINT) -> databaseSection.getRows()
            path.endsWith(GetLogSection.ENDPOINT) -> logSection.getRows()
            // Matched by a literal suffix, so the support section's path must keep ending in
            // "support" to route here.
            path.endsWith("support") -> supportSection.getRows()
            path.endsWith(FeedbackSection.ENDPOINT) -> feedbackSection.getRows()
            path.endsWith(AppThemeSection.ENDPOINT) -> appThemeSection.getRows()
            path.endsWith(GetBrowseConfigurationSection.ENDPOINT) -> browseConfigurationSection.getRows()
            path.endsWith(BrowserGridSizeSection.ENDPOINT) -> browserGridSizeSection.getRows()
            // ENDPOINT is fastConnect and FastConnectSection.PATH, app:fastConnect, ends with it,
            // so that section's header lands on this branch.
            path.endsWith(FastConnectSection.ENDPOINT) -> fastConnectSection.getRows()
            else -> throw IllegalArgumentException("Can't find section with path $path")
        }
    }
}
