/*
 * Builds the browser view settings page from three live settings: grid mode, fullscreen mode and
 * grid size. getRows combines their current values and rebuilds the rows each time any of them
 * changes. On every rebuild it asks the platform whether the device is a tablet, which decides
 * whether the fullscreen row is shown.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.PlatformRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable
import io.reactivex.functions.Function3

import javax.inject.Inject

class GetBrowseConfigurationSection @Inject constructor(
    private val translation: StringTranslation,
    private val gridSetting: BrowserGridSetting,
    private val fullscreenSetting: BrowserFullscreenSetting,
    private val browserGridSizeSection: BrowserGridSizeSection,
    private val platform: PlatformRepository
) {

    companion object {
        const val PATH = "app:browser"
        const val ENDPOINT = "browser"
    }

    fun getSection() =
        SettingSection(
            path = PATH,
            title = translation.get(StringId.APP_BROWSER_VIEW_SECTION),
            disabled = false,
            type = SettingSectionType.OTHER
        )

    fun getFolder() =
        SettingRowFolder(
            path = PATH,
            name = translation.get(StringId.APP_BROWSER_VIEW_SECTION)
        )

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once. So
     * the fullscreen setting must emit even on phones, where its row is left out. The typed
     * Function3 selects the three-source overload.
     */
    fun getRows(): Flowable<List<SettingRow>> =
        Flowable.combineLatest(
            gridSetting.get(),
            fullscreenSetting.get(),
            browserGridSizeSection.get(),
            Function3 { grid: Boolean, fullscreen: Boolean, gridSize: BrowseGridSize ->
                Triple(grid, fullscreen, gridSize)
            }
        ).map { (grid, fullscreen, size) ->
            // The fullscreen option is only offered on tablets
            return@map if (platform.isDeviceTablet())
                // On a tablet the order is grid row, fullscreen row, then grid size folder. For
                // example, grid true and fullscreen false give three rows on a tablet and two on a
                // phone.
                listOf(
                    gridSetting.getRow(grid),
                    fullscreenSetting.getRow(fullscreen),
                    browserGridSizeSection.getFolder(size)
                )
            else
                listOf(
                    gridSetting.getRow(grid),
                    browserGridSizeSection.getFolder(size)
                )
        }

}
