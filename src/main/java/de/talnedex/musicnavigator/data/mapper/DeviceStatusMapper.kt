/*
 * Copies a data-layer device status entity into the domain DeviceStatus, passing all eleven values
 * across unchanged, with no checks or defaults.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.domain.model.DeviceStatus

object DeviceStatusMapper {
    fun mapFromEntity(deviceStatus: DeviceStatusEntity): DeviceStatus {
        // Arguments are passed by position, so their order must match the DeviceStatus constructor
        // exactly.
        return DeviceStatus(
            deviceStatus.spA,
            deviceStatus.spB,
            deviceStatus.spC,
            deviceStatus.spD,
            deviceStatus.showSpAb,
            deviceStatus.muted,
            deviceStatus.on,
            deviceStatus.showVol,
            deviceStatus.appStandby,
            deviceStatus.appStartup,
            deviceStatus.zoneCount
        )
    }
}
