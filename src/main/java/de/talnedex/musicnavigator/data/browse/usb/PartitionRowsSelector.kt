/*
 * Picks the partitions of the single USB device that the browse list's path points at.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDevicePartitionEntity
import io.reactivex.functions.Function

/** Находит партиции нужного девайса в списке USB-устройств. */
internal class PartitionRowsSelector(
    private val browseList: BrowseListEntity,
) : Function<List<UsbDeviceEntity>, List<UsbDevicePartitionEntity>> {

    override fun apply(devices: List<UsbDeviceEntity>): List<UsbDevicePartitionEntity> {
        // The id is whatever follows "usb:device_" in the path, or the whole path if that marker
        // is missing. When no device matches, or the match has null partitions, the result is
        // empty.
        val deviceId = browseList.path.substringAfter("usb:device_")
        return devices.firstOrNull { it.id == deviceId }
            ?.partitions.orEmpty()
    }
}
