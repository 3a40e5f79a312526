/*
 * Converts a settings section's path, title, disabled flag and section type between domain and
 * entity form. The type enum is matched by constant name in each direction, so valueOf throws
 * IllegalArgumentException if the other enum lacks that name.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntityType
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType

object SettingSectionMapper {
    fun mapFromEntity(type: SettingSectionEntity): SettingSection {
        return SettingSection(
            type.path,
            type.title,
            type.disabled,
            SettingSectionType.valueOf(type.type.name)
        )
    }

    fun mapToEntity(type: SettingSection): SettingSectionEntity {
        return SettingSectionEntity(
            type.path,
            type.title,
            type.disabled,
            SettingSectionEntityType.valueOf(type.type.name)
        )
    }
}
