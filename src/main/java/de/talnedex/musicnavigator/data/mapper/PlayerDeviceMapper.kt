/*
 * Copies player device details between PlayerDeviceEntity and the domain PlayerDevice, in both
 * directions. Every field is copied unchanged except connectionState, which is converted by enum
 * constant name. valueOf throws IllegalArgumentException if that name does not exist in the target
 * enum.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlayerDevice

object PlayerDeviceMapper {
    fun mapFromEntity(type: PlayerDeviceEntity) = PlayerDevice(
            uuid = type.uuid,
            ip = type.ip,
            friendlyName = type.friendlyName,
            modelName = type.modelName,
            modelDescription = type.modelDescription,
            modelNumber = type.modelNumber,
            manufacturer = type.manufacturer,
            iconUrl = type.iconUrl,
            smallIconUrl = type.smallIconUrl,
            setup = type.setup,
            connectionState = ConnectionState.valueOf(type.connectionState.name)
    )

    /**
     * This is the exact reverse of mapFromEntity, so a round trip keeps every field as long as the
     * connection state names match.
     */
    fun mapToEntity(type: PlayerDevice) = PlayerDeviceEntity(
            uuid = type.uuid,
            ip = type.ip,
            friendlyName = type.friendlyName,
            modelName = type.modelName,
            modelDescription = type.modelDescription,
            modelNumber = type.modelNumber,
            manufacturer = type.manufacturer,
            iconUrl = type.iconUrl,
            smallIconUrl = type.smallIconUrl,
            setup = type.setup,
            connectionState = ConnectionStateEntity.valueOf(type.connectionState.name)
    )
}
