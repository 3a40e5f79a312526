/*
 * Turns a list of USB devices into browse rows, one row per device, in the same order.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.MainUsbBrowseMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity

import io.reactivex.functions.Function

object DevicesRowsMapper : Function<List<UsbDeviceEntity>, List<BrowseRowEntity>> {
    override fun apply(it: List<UsbDeviceEntity>): List<BrowseRowEntity> {
        // Each row gets the prefix and its zero-based list index, so the third device gets index
        // 2.
        return it.mapIndexed { i, entity -> MainUsbBrowseMapper
            .mapDeviceToRow("usb:device_", i, entity) }
    }
}
