/*
 * Browses one UPnP server in two steps: list opens a container row as a list, then browse fetches
 * rows from..to of that list on the same device.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ServerDeviceEntity

import io.reactivex.Single

interface UpnpBrowse {
    fun list(device: ServerDeviceEntity, container: BrowseRowEntity): Single<BrowseListEntity>
    fun browse(device: ServerDeviceEntity, list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>>
}
