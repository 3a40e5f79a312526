/*
 * Copies a server device's seven fields one to one between the domain model and the stored entity,
 * in both directions.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.ServerDeviceEntity
import de.talnedex.musicnavigator.domain.model.ServerDevice

object ServerDeviceMapper {
    /**
     * Arguments are positional, so the order uuid, ip, port, friendlyName, modelName,
     * manufacturer, iconUrl must match both constructors.
     */
    fun mapFromEntity(type: ServerDeviceEntity): ServerDevice {
        return ServerDevice(
            type.uuid,
            type.ip,
            type.port,
            type.friendlyName,
            type.modelName,
            type.manufacturer,
            type.iconUrl
        )
    }

    fun mapToEntity(type: ServerDevice): ServerDeviceEntity {
        return ServerDeviceEntity(
            type.uuid,
            type.ip,
            type.port,
            type.friendlyName,
            type.modelName,
            type.manufacturer,
            type.iconUrl
        )
    }
}
