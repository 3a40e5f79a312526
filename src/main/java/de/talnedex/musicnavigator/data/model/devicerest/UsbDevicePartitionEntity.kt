/*
 * One USB partition, pointing to its device through deviceId and carrying a browse link.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class UsbDevicePartitionEntity(
    val id: String,
    val name: String,
    val deviceId: String,
    val browseLink: String
)
