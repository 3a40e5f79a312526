/*
 * Converts player devices to and from their cached form using positional arguments, so the
 * argument order must match each constructor's parameter order. Writing to the cache appends the
 * current time, and reading back drops it.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedPlayerDevice
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import java.util.Calendar

object PlayerDeviceEntityMapper {

    fun mapToCached(
        type: PlayerDeviceEntity
    ): CachedPlayerDevice {
        // Calendar.getInstance() gives the present moment, and its timeInMillis is passed as the
        // final cached argument.
        val calendar = Calendar.getInstance()
        return CachedPlayerDevice(
            type.uuid,
            type.ip,
            type.friendlyName,
            type.modelName,
            type.modelDescription,
            type.modelNumber,
            type.manufacturer,
            type.iconUrl,
            type.smallIconUrl,
            type.setup,
            calendar.timeInMillis
        )
    }

    fun mapFromCached(
        type: CachedPlayerDevice
    ): PlayerDeviceEntity {
        return PlayerDeviceEntity(
            type.uuid,
            type.ip,
            type.friendlyName,
            type.modelName,
            type.modelDescription,
            type.modelNumber,
            type.manufacturer,
            type.iconUrl,
            type.smallIconUrl,
            type.setup
        )
    }
}
