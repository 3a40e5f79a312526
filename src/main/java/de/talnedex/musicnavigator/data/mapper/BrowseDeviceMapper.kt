/*
 * Turns a discovered server device into a browsable container row named after the device, with its
 * model and IP as details.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.ServerDeviceEntity

object BrowseDeviceMapper {
    fun mapFromDevice(
        path: String,
        index: Int,
        device: ServerDeviceEntity,
    ): BrowseRowEntity {
        return BrowseRowEntity(
            path = path + device.uuid + "/0",
            index = index,
            type = BrowseRowEntityType.CONTAINER,
            name = device.friendlyName,
            detail1 = device.modelName,
            detail2 = device.ip,
            albumArtUrlSmall = "http://${device.ip}:${device.port}${device.iconUrl}",
            albumArtUrlMedium = "http://${device.ip}:${device.port}${device.iconUrl}",
            albumArtUrlLarge = "http://${device.ip}:${device.port}${device.iconUrl}",
        )
    }
}
