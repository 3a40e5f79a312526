/*
 * Lets the user pick the grid cell size for the browser as a folder of single-choice rows.
 * getSection and getFolder label the entry, and getFolder shows the translated name of the current
 * size as its value. getRows re-emits the whole choice list whenever the stored size changes,
 * marking the stored size as selected. selectRow maps the chosen row's path back to a
 * BrowseGridSize and stores it, and that store then feeds the next emission of getRows.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.PlatformRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class BrowserGridSizeSection  @Inject constructor(
        private val translation: StringTranslation,
        private val appSettingsRepository: AppSettingsRepository,
        private val platform: PlatformRepository
) {

    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE), false, SettingSectionType.OTHER)
    }

    /**
     * The caller passes the current size, for example one taken from get(), so that the folder can
     * show it as its value.
     */
    fun getFolder(gridSize: BrowseGridSize): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE), false, getValueName(gridSize))
    }

    fun getRows(): Flowable<List<SettingRow>> {
        // The list is rebuilt on every emission, so the selected flags always follow the stored
        // value. For example, a stored NORMAL gives small = false and normal = true.
        return get().map { gridSize ->
            val smallGrid = SettingRowSelect(SMALL_PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_SMALL), false, gridSize == BrowseGridSize.SMALL)
            val normalGrid = SettingRowSelect(NORMAL_PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_NORMAL), false, gridSize == BrowseGridSize.NORMAL)

            mutableListOf<SettingRow>().apply {
                add(smallGrid)
                add(normalGrid)
                // The big option is offered only on tablets. A stored BIG on a phone therefore
                // leaves both listed rows unselected.
                if (platform.isDeviceTablet()) {
                    add(SettingRowSelect(BIG_PATH, translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_BIG), false, gridSize == BrowseGridSize.BIG))
                }
            }
        }.map { it }
    }

    /**
     * The when covers every BrowseGridSize constant with no else, so a new constant forces a new
     * branch here.
     */
    private fun getValueName(gridSize: BrowseGridSize) : String {
        return when (gridSize) {
            BrowseGridSize.SMALL -> translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_SMALL)
            BrowseGridSize.NORMAL -> translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_NORMAL)
            BrowseGridSize.BIG -> translation.get(StringTranslation.StringId.APP_BROWSER_GRID_SIZE_BIG)
        }
    }

    fun selectRow(row: SettingRowSelect): Completable {
        // The write happens only when the Completable is subscribed, not when selectRow is called.
        return Completable.fromAction {
            // Any path that is neither SMALL_PATH nor BIG_PATH falls back to NORMAL, including
            // NORMAL_PATH itself and any unexpected path.
            val gridSize = when (row.path) {
                SMALL_PATH -> BrowseGridSize.SMALL
                BIG_PATH -> BrowseGridSize.BIG
                else -> BrowseGridSize.NORMAL
            }
            set(gridSize)
        }
    }

    fun get(): Flowable<BrowseGridSize> {
        return appSettingsRepository.getBrowseGridSize()
    }

    fun set(value: BrowseGridSize) {
        appSettingsRepository.setBrowseGridSize(value)
    }

    companion object {
        /**
         * The result is app:browser\grid_size, and the child paths add "//small" and the like,
         * giving app:browser\grid_size//small.
         */
        const val ENDPOINT = "grid_size"
        const val PATH = "app:browser\\${ENDPOINT}"
        const val SMALL_PATH = "${PATH}//small"
        const val NORMAL_PATH = "${PATH}//normal"
        const val BIG_PATH = "${PATH}//big"
    }
}
