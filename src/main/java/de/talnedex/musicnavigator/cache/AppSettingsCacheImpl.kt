/*
 * Stores the app's user settings through PreferencesHelper: booleans are read and written
 * directly, and enum settings are saved by constant name. The enum getters treat an empty stored
 * string as unset and return a default, which is DARK theme, LIST browse mode or NORMAL grid size.
 * resetSettings clears the settings only when its Completable is subscribed.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.data.model.AppThemeEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity
import de.talnedex.musicnavigator.data.repository.AppSettingsCache

import io.reactivex.Completable

import javax.inject.Inject

class AppSettingsCacheImpl
@Inject constructor(private val preferences: PreferencesHelper) : AppSettingsCache {

    override val loggingEnabled: Boolean
        get() = preferences.loggingEnabled

    override fun setLoggingEnabled(enabled: Boolean) {
        preferences.loggingEnabled = enabled
    }

    override fun isPermissionRequested(): Boolean =
        preferences.permissionRequested

    override fun setPermissionRequested(requested: Boolean) {
        preferences.permissionRequested = requested
    }

    override fun getAppTheme(): AppThemeEntity {
        return preferences.appTheme.let {
            // Only an empty string falls back to DARK; any other stored text goes through valueOf,
            // which throws IllegalArgumentException if it names no constant.
            if (it.isEmpty()) AppThemeEntity.DARK else AppThemeEntity.valueOf(
                it
            )
        }
    }

    override fun setAppTheme(theme: AppThemeEntity) {
        // Saving the constant's name keeps the value readable by valueOf in getAppTheme.
        preferences.appTheme = theme.name
    }

    override fun getBrowseMode(): BrowseModeEntity {
        return preferences.browseMode.let {
            // The default and the valueOf rule are the same as for the theme, with LIST as the
            // fallback.
            if (it.isEmpty()) BrowseModeEntity.LIST else BrowseModeEntity.valueOf(
                it
            )
        }
    }

    override fun setBrowseMode(mode: BrowseModeEntity) {
        preferences.browseMode = mode.name
    }

    override fun getBrowseFullscreen(): Boolean =
        preferences.browseFullScreen

    override fun setBrowseFullscreen(value: Boolean) {
        preferences.browseFullScreen = value
    }

    override fun getBrowseGridSize(): BrowseGridSizeEntity {
        return preferences.browseGridSize.let {
            // An empty value gives NORMAL, and any other value must match a BrowseGridSizeEntity
            // constant name exactly.
            if (it.isEmpty()) BrowseGridSizeEntity.NORMAL else BrowseGridSizeEntity.valueOf(
                it
            )
        }
    }

    override fun setBrowseGridSize(gridSize: BrowseGridSizeEntity) {
        preferences.browseGridSize = gridSize.name
    }

    override fun isFastConnect(): Boolean {
        return preferences.fastConnect
    }

    override fun setFastConnect(value: Boolean) {
        preferences.fastConnect = value
    }

    // The setters write at once, but this reset waits until the returned Completable is
    // subscribed.
    override fun resetSettings(): Completable {
        return Completable.fromAction {
            preferences.clearAppSettings()
        }
    }

}
