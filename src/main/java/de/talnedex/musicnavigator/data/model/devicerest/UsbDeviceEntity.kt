/*
 * A USB device, by id and name, with its list of partitions.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class UsbDeviceEntity(
    val id: String,
    val name: String,
    val partitions: List<UsbDevicePartitionEntity>
)
