/*
 * Holds one device's manual: device id, titles, reference strings, update URL and entries.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class DeviceManualEntity(val deviceId:String, val title: String, val refTitle: String, val refs:List<String>,val updateUrl:String, val entries:List<SupportFileContentEntryEntity>)
