/*
 * Converts a configuration menu item update from the tunnel into a SettingUpdateEntity, carrying
 * over the device address and id unchanged.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.SettingFieldDataType
import de.talnedex.musicnavigator.data.model.tunnel.SettingUpdateEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItemUpdate
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DataType

internal object SettingUpdateFromTunnelMapper {
    fun mapFromTunnel(update: ConfigurationMenuItemUpdate): SettingUpdateEntity {
        // Each field key is matched to SettingFieldDataType by enum constant name, so valueOf
        // throws IllegalArgumentException when a tunnel name has no same-named constant.
        return SettingUpdateEntity(
            source = update.deviceAddress,
            id = update.id,
            fields = update.fields
                .map { SettingFieldDataType.valueOf(it.key.name) to it.value }
                .toMap()
        )
    }
}
