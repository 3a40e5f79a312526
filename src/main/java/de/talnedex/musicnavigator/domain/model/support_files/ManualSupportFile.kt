/*
 * An InfoFile whose content is a list of DeviceManual records.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class ManualSupportFile(
    override val metadata: SupportFileMetadata,
    val manuals: List<DeviceManual>
) : InfoFile
