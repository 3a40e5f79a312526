/*
 * Translates support-file data both ways between the persisted entity types and the domain model,
 * covering shared metadata, manual files and tutorial files. Each file-level method converts its
 * metadata through the metadata pair. It then maps its device manuals or tutorial groups one by
 * one, and those map their content entries through private helpers, so conversion walks a
 * three-level tree. Enum fields such as language and file type cross over by constant name, so
 * each enum pair must keep identical names. Plain values and lists such as refs and devices are
 * assigned without conversion.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.support_files.DeviceManualEntity
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.ManualFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileContentEntryEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialFileEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialGroupEntity
import de.talnedex.musicnavigator.domain.model.support_files.DeviceManual
import de.talnedex.musicnavigator.domain.model.support_files.FileLanguage
import de.talnedex.musicnavigator.domain.model.support_files.InfoFileType
import de.talnedex.musicnavigator.domain.model.support_files.ManualSupportFile
import de.talnedex.musicnavigator.domain.model.support_files.SupportFileContentEntry
import de.talnedex.musicnavigator.domain.model.support_files.SupportFileMetadata
import de.talnedex.musicnavigator.domain.model.support_files.TutorialGroup
import de.talnedex.musicnavigator.domain.model.support_files.TutorialSupportFile

object  SupportFileEntitiesMapper {

    /**
     * The domain field fileType lands in the entity field type, and valueOf throws
     * IllegalArgumentException if the language or type name has no constant in the entity enums.
     */
    fun mapMetadataToEntity(type: SupportFileMetadata): SupportFileMetadataEntity {
        return SupportFileMetadataEntity(
            id=type.id,
            version = type.version,
            language = FileLanguageEntity.valueOf(type.language.name),
            title = type.title,
            type = SupportFileTypeEntity.valueOf(type.fileType.name)
        )
    }

    /**
     * Works in reverse of mapMetadataToEntity: the entity's type becomes fileType, and names are
     * matched against FileLanguage and InfoFileType.
     */
    fun mapMetadataFromEntity(type: SupportFileMetadataEntity): SupportFileMetadata {
        return SupportFileMetadata(
            id=type.id,
            version = type.version,
            language = FileLanguage.valueOf(type.language.name),
            title = type.title,
            fileType = InfoFileType.valueOf(type.type.name)
        )
    }

    /**
     * Builds a new list holding one entity per device manual, in the same order, so an empty
     * manuals list gives an empty list.
     */
    fun mapManualToEntity(type: ManualSupportFile): ManualFileEntity {
        return ManualFileEntity(
            metadata = mapMetadataToEntity(type.metadata),
            manuals = type.manuals.map { mapDeviceManualToEntity(it) }
        )
    }

    fun mapManualFromEntity(type: ManualFileEntity): ManualSupportFile {
        return ManualSupportFile(
            metadata = mapMetadataFromEntity(type.metadata),
            manuals = type.manuals.map { mapDeviceManualFromEntity(it) }
            )
    }

    fun mapTutorialToEntity(type: TutorialSupportFile): TutorialFileEntity {
        return TutorialFileEntity(
            metadata = mapMetadataToEntity(type.metadata),
            tutorials = type.tutorials.map { mapTutorialGroupToEntity(it) }
        )
    }

    fun mapTutorialFromEntity(type: TutorialFileEntity): TutorialSupportFile {
        return TutorialSupportFile(
            metadata = mapMetadataFromEntity(type.metadata),
            tutorials = type.tutorials.map { mapTutorialGroupFromEntity(it) }
        )
    }

    //Helpers

    fun mapDeviceManualToEntity(type: DeviceManual): DeviceManualEntity {
        // The refs, updateUrl and other scalar fields are assigned as they are, and only entries
        // is converted, with one entity per content item.
        return DeviceManualEntity(
            deviceId = type.deviceId,
            title = type.title,
            refTitle = type.refTitle,
            refs = type.refs,
            updateUrl = type.updateUrl,
            entries = type.entries.map { mapContentToEntity(it) }
        )
    }

    fun mapDeviceManualFromEntity(type: DeviceManualEntity): DeviceManual {
        return DeviceManual(
            deviceId = type.deviceId,
            title = type.title,
            refTitle = type.refTitle,
            refs = type.refs,
            updateUrl = type.updateUrl,
            entries = type.entries.map { mapContentFromEntity(it) }
        )
    }

    /**
     * The devices field is assigned as it is, while entries is rebuilt through mapContentToEntity
     * in the same order.
     */
    fun mapTutorialGroupToEntity(type: TutorialGroup): TutorialGroupEntity {
        return TutorialGroupEntity(
            title = type.title,
            tutorialId = type.tutorialId,
            devices = type.devices,
            entries = type.entries.map { mapContentToEntity(it) }
        )
    }

    fun mapTutorialGroupFromEntity(type: TutorialGroupEntity): TutorialGroup {
        return TutorialGroup(
            title = type.title,
            tutorialId = type.tutorialId,
            devices = type.devices,
            entries = type.entries.map { mapContentFromEntity(it) }
        )
    }

    /**
     * Copies index, title and url field by field, and index is kept as stored rather than
     * recomputed from list position.
     */
    private fun mapContentToEntity(entry: SupportFileContentEntry): SupportFileContentEntryEntity {
        return SupportFileContentEntryEntity(
            index = entry.index,
            title = entry.title,
            url = entry.url)
    }

    private fun mapContentFromEntity(entryEntry: SupportFileContentEntryEntity):
            SupportFileContentEntry {
        return SupportFileContentEntry(
            index = entryEntry.index,
            title = entryEntry.title,
            url = entryEntry.url
        )
    }

}
