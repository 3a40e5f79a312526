package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.AppThemeEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity

import io.reactivex.Completable

interface AppSettingsCache {
    var browseMode: BrowseModeEntity
    var browseFullscreen : Boolean
    var browseGridSize : BrowseGridSizeEntity
    /**
     * resetSettings returns a Completable, so the reset happens only when subscribed, unlike the
     * properties here, which are read and written directly.
     */
    fun resetSettings() : Completable
    var appTheme : AppThemeEntity
    var isPermissionRequested: Boolean
    var isFastConnect: Boolean
    var loggingEnabled : Boolean
}
