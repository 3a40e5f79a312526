/*
 * Copies a DeviceStatusInfo field by field into a DeviceStatusEntity. The entity is built
 * positionally, so the argument order must match the entity's parameter order.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.data.model.UsbStatusEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DeviceStatusInfo

object DeviceStatusEntityMapper {

    fun mapFromTunnel(deviceStatus: DeviceStatusInfo): DeviceStatusEntity {
        // A null usb stays null; otherwise it is matched to UsbStatusEntity by name. The last
        // argument is true only when zoneCount equals 7.
        return DeviceStatusEntity(
            deviceStatus.spA,
            deviceStatus.spB,
            deviceStatus.muted,
            deviceStatus.protect,
            deviceStatus.overheat,
            deviceStatus.showSpAb,
            deviceStatus.on,
            deviceStatus.showVol,
            deviceStatus.actZone,
            deviceStatus.spC,
            deviceStatus.spD,
            deviceStatus.usb?.let { UsbStatusEntity.valueOf(it.name) },
            deviceStatus.multiZone,
            deviceStatus.appStandby,
            deviceStatus.appStartup,
            deviceStatus.zoneCount == 7
        )
    }

}
