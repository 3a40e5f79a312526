/*
 * Turns the partition list into browse rows, one per partition, keeping their order.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.MainUsbBrowseMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDevicePartitionEntity
import io.reactivex.functions.Function

/** Маппит USB-партиции в строки UI. */
internal object PartitionRowsMapper : Function<List<UsbDevicePartitionEntity>, List<BrowseRowEntity>> {

    override fun apply(devices: List<UsbDevicePartitionEntity>): List<BrowseRowEntity> {
        // Each partition's list position becomes its row index, starting at 0, and every call
        // passes the same fixed "usb:" prefix.
        return devices.mapIndexed { i, row ->
            MainUsbBrowseMapper.mapPartitionToRow("usb:", i, row)
        }
    }
}
