package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.AppThemeEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity

import io.reactivex.Completable

interface AppSettingsCache {
    val loggingEnabled: Boolean
    fun setLoggingEnabled(enabled: Boolean)
    fun isPermissionRequested(): Boolean
    fun setPermissionRequested(requested: Boolean)
    fun getAppTheme(): AppThemeEntity
    fun setAppTheme(theme: AppThemeEntity)
    fun getBrowseMode(): BrowseModeEntity
    fun setBrowseMode(mode: BrowseModeEntity)
    fun getBrowseFullscreen(): Boolean
    fun setBrowseFullscreen(value: Boolean)
    fun getBrowseGridSize(): BrowseGridSizeEntity
    fun setBrowseGridSize(gridSize: BrowseGridSizeEntity)
    fun isFastConnect(): Boolean
    fun setFastConnect(value: Boolean)
    /**
     * resetSettings returns a Completable, so the reset happens only when subscribed, unlike the
     * other members here, which read and write directly.
     */
    fun resetSettings() : Completable
}
