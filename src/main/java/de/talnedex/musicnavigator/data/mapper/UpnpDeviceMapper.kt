/*
 * Converts UPnP device entities into player or server domain objects, and players back into
 * entities. One entity type serves both roles, and each mapper decides which fields survive:
 * players keep model details but no port, while servers keep the port but only some model details.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.ServerDevice

object UpnpDeviceMapper {

    /**
     * The uuid is lowercased here, so "ABC-12" becomes "abc-12", and mapToPlayerEntity does not
     * restore the case.
     */
    fun mapFromPlayerEntity(type: UpnpDeviceEntity): PlayerDevice {
        return PlayerDevice(
            uuid = type.uuid.lowercase(),
            ip = type.ip,
            friendlyName = type.friendlyName,
            modelName = type.modelName,
            modelDescription = type.modelDescription,
            modelNumber = type.modelNumber,
            manufacturer = type.manufacturer,
            iconUrl = type.iconUrl,
            smallIconUrl = type.smallIconUrl
        )
    }

    /**
     * PlayerDevice holds no type or port, so the entity gets the fixed type "MediaRenderer" and
     * port 0.
     */
    fun mapToPlayerEntity(type: PlayerDevice): UpnpDeviceEntity {
        return UpnpDeviceEntity(
            type = "MediaRenderer",
            uuid = type.uuid,
            ip = type.ip,
            port = 0,
            friendlyName = type.friendlyName,
            modelName = type.modelName,
            modelDescription = type.modelDescription,
            modelNumber = type.modelNumber,
            manufacturer = type.manufacturer,
            iconUrl = type.iconUrl,
            smallIconUrl = type.smallIconUrl
        )
    }

    /**
     * Unlike the player mapping, this keeps the uuid in its original case and carries the port
     * across.
     */
    fun mapFromServerEntity(type: UpnpDeviceEntity): ServerDevice {
        return ServerDevice(
            uuid = type.uuid,
            ip = type.ip,
            port = type.port,
            friendlyName = type.friendlyName,
            manufacturer = type.manufacturer,
            modelName = type.modelName,
            iconUrl = type.iconUrl
        )
    }

}
