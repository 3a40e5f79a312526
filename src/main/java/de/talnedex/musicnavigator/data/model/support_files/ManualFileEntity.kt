/*
 * Support file whose payload is a list of device manuals, plus shared metadata.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class ManualFileEntity(override val metadata: SupportFileMetadataEntity, val manuals: List<DeviceManualEntity>): SupportFileEntity
