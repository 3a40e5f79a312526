/*
 * Converts parsed support-file models (manual files and tutorial files) into the entity types used
 * by the data layer. Each top-level map function maps the shared metadata first and then walks the
 * nested content lists in order. Manual files contain device manuals, and tutorial files contain
 * tutorial groups. The leaf entries of both become `SupportFileContentEntryEntity` values numbered
 * by their position. The object holds no state, so its functions can be called in any order.
 */
package de.talnedex.musicnavigator.remote.ta.mapper

import de.talnedex.musicnavigator.data.model.support_files.DeviceManualEntity
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.ManualFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileContentEntryEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialFileEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialGroupEntity
import de.talnedex.musicnavigator.remote.ta.model.DeviceManual
import de.talnedex.musicnavigator.remote.ta.model.DeviceManualContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileMetadata
import de.talnedex.musicnavigator.remote.ta.model.ManualFile
import de.talnedex.musicnavigator.remote.ta.model.TutorialContent
import de.talnedex.musicnavigator.remote.ta.model.TutorialFile
import de.talnedex.musicnavigator.remote.ta.model.TutorialGroup

object InfoFileMapper {

    //region map metadata
    fun mapMetadataToEntity(type: InfoFileMetadata): SupportFileMetadataEntity {
        return SupportFileMetadataEntity(
            id = type.id,
            version = type.version,
            language = FileLanguageEntity.valueOf(type.language),
            title = type.title,
            type = SupportFileTypeEntity.valueOf(type.fileType.name)
        )
    }
    //endregion

    //region map manual
    fun mapManualToEntity(type: ManualFile): ManualFileEntity {
        val metadata = mapMetadataToEntity(type.metadata)
        // `map` keeps the order of the source list, so manuals appear in the same order as in the
        // parsed file.
        val content = type.content.map { mapDeviceManualToEntity(it) }
        return ManualFileEntity(
            metadata = metadata,
            manuals = content
        )
    }

    private fun mapDeviceManualToEntity(type: DeviceManual): DeviceManualEntity {
        // Numbering restarts at zero for every device manual, so indices are unique only within
        // one manual and not across the file.
        val manualContent =
            type.content.mapIndexed { index, manualContent -> mapManualContentToEntity(index, manualContent) }
        return DeviceManualEntity(
            deviceId = type.deviceId,
            title = type.title,
            refTitle = type.refTitle,
            refs = type.refs,
            updateUrl = type.updateUrl,
            entries = manualContent
        )
    }

    /**
     * `index` is the zero-based position within the parent's list: the first entry gets 0 and the
     * third gets 2.
     */
    private fun mapManualContentToEntity(index: Int, type: DeviceManualContent): SupportFileContentEntryEntity {
        return SupportFileContentEntryEntity(
            index = index,
            title = type.title,
            url = type.url
        )
    }
    //endregion

    //region map tutorial
    fun mapTutorialToEntity(type: TutorialFile): TutorialFileEntity {
        val metadata = mapMetadataToEntity(type.metadata)
        // Each tutorial group is mapped in source order; `mapTutorialGroupToEntity` numbers that
        // group's entries.
        val content = type.content.map { mapTutorialGroupToEntity(it) }
        return TutorialFileEntity(
            metadata = metadata,
            tutorials = content
        )
    }

    private fun mapTutorialGroupToEntity(type: TutorialGroup): TutorialGroupEntity {
        // As with manuals, numbering restarts at zero in each group, so two groups can both
        // contain an entry with index 0.
        val tutorialContent = type.content.mapIndexed { index, tutorialContent ->
            mapTutorialContentToEntity(index, tutorialContent)
        }
        return TutorialGroupEntity(
            title = type.title,
            tutorialId = type.tutorialId,
            devices = type.devices,
            entries = tutorialContent
        )
    }

    /**
     * This produces the same entry entity as `mapManualContentToEntity`, so manual and tutorial
     * entries share one type downstream.
     */
    private fun mapTutorialContentToEntity(index: Int, type: TutorialContent): SupportFileContentEntryEntity {
        return SupportFileContentEntryEntity(
            index = index,
            title = type.title,
            url = type.url
        )
    }
    //endregion
}
