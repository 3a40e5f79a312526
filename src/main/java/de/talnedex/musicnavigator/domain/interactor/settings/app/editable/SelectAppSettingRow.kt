/*
 * Hands a selected app setting row to the section whose path prefix it matches; any other path
 * yields a Completable that completes at once without changes.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import io.reactivex.Completable
import javax.inject.Inject

class SelectAppSettingRow @Inject constructor(
        private val appThemeSection: AppThemeSection,
        private val browserGridSizeSection: BrowserGridSizeSection) {
    fun select(row: SettingRowSelect): Completable {
        // Prefixes are tried in order, so the theme check wins if a path matches both.
        return if (row.path.startsWith("app:appTheme")) {
            appThemeSection.selectRow(row)
        } else if (row.path.startsWith("app:browser\\grid_size")) {
            browserGridSizeSection.selectRow(row)
        } else {
            Completable.complete()
        }
    }
}
