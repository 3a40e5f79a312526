/*
 * Converts a row the user changed back into a SettingEntity to send to the device. mapToUpdate
 * dispatches on the row's kind, and each branch recovers source, parent and id by parsing the row
 * path with SettingsToRowMapper.parseItemPath, so it depends on paths built by getItemPath. Every
 * branch marks the entity visible, fills in only the value field its type needs and leaves the
 * other fields at their defaults. Row kinds that cannot be edited, such as headers or folders, are
 * rejected with IllegalArgumentException.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingVisibility
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowInput
import de.talnedex.musicnavigator.domain.model.SettingRowSeeker
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher

/**
 * Maps domain setting rows to server Update model
 */
object SettingsToUpdateMapper {

    fun mapToUpdate(
        setting: SettingRow
    ): SettingEntity = when (setting) {
        is SettingRowAction -> mapAction(setting)
        is SettingRowSelect -> mapSelect(setting)
        is SettingRowInput -> mapInput(setting)
        is SettingRowSwitcher -> mapSwitcher(setting)
        is SettingRowSeeker -> mapSeeker(setting)
        else -> throw IllegalArgumentException("Cant map to Update setting ${setting}")
    }

    /**
     * An action carries no user value; currentValueInt 1 is what this sends to trigger it.
     */
    private fun mapAction(
        setting: SettingRowAction
    ): SettingEntity {
        val (source, parentId, id) = SettingsToRowMapper.parseItemPath(setting.path)
        return SettingEntity(
            source = source,
            id = id,
            parentId = parentId,
            type = SettingType.ACTION,
            show = SettingVisibility.VISIBLE,
            itemName = setting.name,
            currentValueInt = 1
        )
    }

    private fun mapSelect(
        setting: SettingRowSelect
    ): SettingEntity {
        // Select rows are built with the setting id as path parent and the choice index as path
        // id, so the middle segment is the setting id and the last segment is the chosen index. A
        // path "device:3/12/2" sends index 2 for setting 12.
        val (source, settingId, itemIndex) = SettingsToRowMapper.parseItemPath(setting.path)
        // The type sent is NUMBER_SELECT, even for rows that came from a text select.
        return SettingEntity(
            source = source,
            id = settingId,
            parentId = -1,
            type = SettingType.NUMBER_SELECT,
            show = SettingVisibility.VISIBLE,
            itemName = setting.name,
            currentValueInt = itemIndex
        )
    }

    private fun mapInput(
        setting: SettingRowInput
    ): SettingEntity {
        val (source, parentId, id) = SettingsToRowMapper.parseItemPath(setting.path)
        // Password rows are also sent as TEXT_INPUT; when no value was entered, the default is
        // sent.
        return SettingEntity(
            source = source,
            id = id,
            parentId = parentId,
            type = SettingType.TEXT_INPUT,
            show = SettingVisibility.VISIBLE,
            itemName = setting.name,
            currentValueString = setting.value ?: setting.default
        )
    }

    private fun mapSwitcher(
        setting: SettingRowSwitcher
    ): SettingEntity {
        val (source, parentId, id) = SettingsToRowMapper.parseItemPath(setting.path)
        return SettingEntity(
            source = source,
            id = id,
            parentId = parentId,
            type = SettingType.BUTTON,
            show = SettingVisibility.VISIBLE,
            itemName = setting.name,
            currentValueInt = if (setting.value) 1 else 0
        )
    }

    private fun mapSeeker(
        setting: SettingRowSeeker
    ): SettingEntity {
        val (source, parentId, id) = SettingsToRowMapper.parseItemPath(setting.path)
        return SettingEntity(
            source = source,
            id = id,
            parentId = parentId,
            type = SettingType.SLIDER,
            show = SettingVisibility.VISIBLE,
            itemName = setting.name,
            currentValueInt = setting.value.toInt()
        )
    }
}
