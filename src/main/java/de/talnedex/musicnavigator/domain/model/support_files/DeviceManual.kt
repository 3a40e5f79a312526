/*
 * Groups one device's manual data: its titles, refs strings, updateUrl and SupportFileContentEntry
 * items.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class DeviceManual(
    val deviceId: String,
    val title: String,
    val refTitle: String,
    val refs: List<String>,
    val updateUrl: String,
    val entries: List<SupportFileContentEntry>
)
