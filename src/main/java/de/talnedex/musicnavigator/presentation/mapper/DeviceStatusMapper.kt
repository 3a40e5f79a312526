/*
 * Copies a device status into its view model in one direction only, field by field, with no
 * renaming or conversion of any value.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.presentation.model.DeviceStatusView

object DeviceStatusMapper {

    /**
     * There is no reverse mapping here, and every field, including zoneCount, keeps its value
     * unchanged.
     */
    fun mapToView(deviceStatus: DeviceStatus) = DeviceStatusView(
        spA = deviceStatus.spA,
        spB = deviceStatus.spB,
        spC = deviceStatus.spC,
        spD = deviceStatus.spD,
        showSpAb = deviceStatus.showSpAb,
        muted = deviceStatus.muted,
        on = deviceStatus.on,
        showVolume = deviceStatus.showVolume,
        appStandby = deviceStatus.appStandby,
        appStartup = deviceStatus.appStartup,
        zoneCount = deviceStatus.zoneCount
    )
}
