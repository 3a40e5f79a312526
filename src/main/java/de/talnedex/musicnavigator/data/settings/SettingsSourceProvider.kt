/*
 * Declares how a root settings list is obtained for a connection state and how a path resolves to
 * its browse source.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource
import io.reactivex.Single

interface SettingsSourceProvider {

    fun getRootList(connected: Boolean): Single<SettingListEntity>

    fun getBrowse(path: String): Single<SettingsBrowseSource>
}
