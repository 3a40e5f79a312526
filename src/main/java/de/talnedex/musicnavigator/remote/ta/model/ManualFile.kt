/*
 * Bundles info file metadata with the device manuals it contains.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class ManualFile(
    val metadata: InfoFileMetadata,
    val content: List<DeviceManual>
) : InfoFileResource
