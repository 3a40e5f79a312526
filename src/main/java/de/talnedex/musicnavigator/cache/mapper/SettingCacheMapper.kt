/*
 * Converts device settings to and from cached rows. Writing builds a composite key from source,
 * parent and id, trims the text fields, and joins the item values into one string. Reading parses
 * the enums back with valueOf, splits the item values again and returns the text as stored.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedSetting
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingVisibility

object SettingCacheMapper {

    fun mapToCashed(setting: SettingEntity): CachedSetting {
        return CachedSetting(
            deviceId = setting.deviceId!!,
            key = getPrimaryKey(setting.source, setting.parentId, setting.id),
            source = setting.source,
            id = setting.id,
            parentId = setting.parentId,
            type = setting.type.name,
            show = setting.show.name,
            itemName = setting.itemName.trim(),
            itemValues = setting.itemValues?.let { serializeItemValues(it) },
            currentValueInt = setting.currentValueInt,
            currentValueString = setting.currentValueString?.trim(),
            defaultValueInt = setting.defaultValueInt,
            defaultValueString = setting.defaultValueString?.trim(),
            infoSize = setting.infoSize
        )
    }

    fun mapFromCached(setting: CachedSetting): SettingEntity {
        return SettingEntity(
            source = setting.source,
            id = setting.id,
            parentId = setting.parentId,
            type = SettingType.valueOf(setting.type),
            show = SettingVisibility.valueOf(setting.show),
            itemName = setting.itemName,
            itemValues = setting.itemValues?.let { deserializeItemValues(it) },
            currentValueInt = setting.currentValueInt,
            currentValueString = setting.currentValueString,
            defaultValueInt = setting.defaultValueInt,
            defaultValueString = setting.defaultValueString,
            infoSize = setting.infoSize,
            deviceId = setting.deviceId
        )
    }


    private fun getPrimaryKey(source: Int, parentId: Int, id: Int): String =
        "$source/$parentId/$id"

    const val SEPARATOR = ";"

    private fun serializeItemValues(itemValues: List<String>): String {
        return itemValues.joinToString(SEPARATOR)
    }

    private fun deserializeItemValues(values: String): List<String> {
        // Empty pieces are dropped, so ["a", "", "b"] is stored as "a;;b" and read back as ["a",
        // "b"]. An empty list is stored as "" and returns as an empty list.
        return values.split(SEPARATOR).filter { it.isNotEmpty() }
    }
}
