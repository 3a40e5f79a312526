/*
 * Converts a settings list between domain and entity form, copying the path and converting each
 * section through SettingSectionMapper.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.domain.model.SettingList

object SettingListMapper {
    /**
     * map keeps the section order and yields an empty list for an empty sectionList.
     */
    fun mapFromEntity(type: SettingListEntity): SettingList {
        return SettingList(
            type.path,
            type.sectionList.map { SettingSectionMapper.mapFromEntity(it) }
        )
    }

    fun mapToEntity(type: SettingList): SettingListEntity {
        return SettingListEntity(
            type.path,
            type.sectionList.map { SettingSectionMapper.mapToEntity(it) }
        )
    }
}
