package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.data.model.AppThemeEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity
import de.talnedex.musicnavigator.data.repository.AppSettingsCache

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Enum settings are stored by constant name. Renaming a constant makes older stored values fail in
 * valueOf.
 */
class AppSettingsCacheImpl
@Inject constructor(private val preferences: PreferencesHelper) : AppSettingsCache {

    override val loggingEnabled: Boolean
        get() = preferences.getLoggingEnabled()

    override fun setLoggingEnabled(enabled: Boolean) {
        preferences.setLoggingEnabled(enabled)
    }

    override fun isPermissionRequested(): Boolean =
        preferences.getPermissionRequested()

    override fun setPermissionRequested(requested: Boolean) {
        preferences.setPermissionRequested(requested)
    }

    // An empty stored value falls back to DARK. Any other value must exactly match a constant
    // name, or valueOf throws IllegalArgumentException.
    override fun getAppTheme(): AppThemeEntity {
        return preferences.getAppTheme().let {
            if (it.isEmpty()) AppThemeEntity.DARK else AppThemeEntity.valueOf(
                it
            )
        }
    }

    override fun setAppTheme(theme: AppThemeEntity) {
        preferences.setAppTheme(theme.name)
    }

    // An empty stored value means LIST. An unknown name throws.
    override fun getBrowseMode(): BrowseModeEntity {
        return preferences.getBrowseMode().let {
            if (it.isEmpty()) BrowseModeEntity.LIST else BrowseModeEntity.valueOf(
                it
            )
        }
    }

    override fun setBrowseMode(mode: BrowseModeEntity) {
        preferences.setBrowseMode(mode.name)
    }

    override fun getBrowseFullscreen(): Boolean =
        preferences.getBrowseFullScreen()

    override fun setBrowseFullscreen(value: Boolean) {
        preferences.setBrowseFullScreen(value)
    }

    // An empty stored value means NORMAL. An unknown name throws.
    override fun getBrowseGridSize(): BrowseGridSizeEntity {
        return preferences.getBrowseGridSize().let {
            if (it.isEmpty()) BrowseGridSizeEntity.NORMAL else BrowseGridSizeEntity.valueOf(
                it
            )
        }
    }

    override fun setBrowseGridSize(gridSize: BrowseGridSizeEntity) {
        preferences.setBrowseGridSize(gridSize.name)
    }

    override fun isFastConnect(): Boolean {
        return preferences.getFastConnect()
    }

    override fun setFastConnect(value: Boolean) {
        preferences.setFastConnect(value)
    }

    // The preferences are cleared only on subscription.
    override fun resetSettings(): Completable {
        return Completable.fromAction {
            preferences.clearAppSettings()
        }
    }

}
