/*
 * Finds the partitions of the USB device that a parent row stands for, by comparing device ids
 * with the row's path.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDevicePartitionEntity

import io.reactivex.functions.Function

class PartitionsFinder(private val parent: BrowseRowEntity)
    : Function<List<UsbDeviceEntity>, List<UsbDevicePartitionEntity>> {
    override fun apply(it: List<UsbDeviceEntity>): List<UsbDevicePartitionEntity> {
      // the device id is the parent row's path without the device prefix
      return it.firstOrNull {
              // A path of "usb:device_7" matches id "7"; without the prefix, the whole path is
              // compared. No match gives an empty list.
              e -> e.id == parent.path.substringAfter("usb:device_")
          }?.partitions ?: emptyList()
    }
}
