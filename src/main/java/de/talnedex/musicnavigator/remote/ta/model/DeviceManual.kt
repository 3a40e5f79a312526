/*
 * Holds one device's manual: its titles, a list of reference strings, an update URL and its
 * content entries.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class DeviceManual(
    val deviceId: String,
    val title: String,
    val refTitle: String,
    val refs: List<String>,
    val updateUrl: String,
    val content: List<DeviceManualContent>
) : InfoFileResourceContent
