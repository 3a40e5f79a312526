/*
 * Interface for the app's own stored settings. Readable settings come as Flowables so consumers
 * such as FastConnectSetting can follow changes, while setters return nothing;
 * permission-requested is read synchronously, and resetSettings is the one operation that returns
 * a Completable.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.AppTheme
import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.BrowseMode

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Settings of the app itself, kept on the phone.
 */
interface AppSettingsRepository {
    fun getLoggingEnabled(): Flowable<Boolean>
    fun setLoggingEnabled(enabled: Boolean)
    fun isPermissionRequested(): Boolean
    fun setPermissionRequested(requested: Boolean)
    fun getAppTheme(): Flowable<AppTheme>
    fun setAppTheme(theme: AppTheme)
    fun getBrowserMode(): Flowable<BrowseMode>
    fun setBrowseMode(mode: BrowseMode)
    fun getBrowseFullscreen(): Flowable<Boolean>
    fun setBrowseFullscreen(fullscreen: Boolean)
    fun getBrowseGridSize(): Flowable<BrowseGridSize>
    fun setBrowseGridSize(gridSize: BrowseGridSize)
    fun isFastConnect(): Flowable<Boolean>
    fun setFastConnect(enabled: Boolean)
    fun resetSettings(): Completable
}
