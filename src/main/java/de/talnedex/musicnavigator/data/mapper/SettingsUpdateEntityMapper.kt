/*
 * Converts a device-pushed update, keyed by field type, into a domain SettingUpdate holding either
 * a number or a text value.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.tunnel.SettingFieldDataType
import de.talnedex.musicnavigator.data.model.tunnel.SettingUpdateEntity
import de.talnedex.musicnavigator.domain.model.SettingUpdate

/**
 * Maps Server protocol Update model to domain model
 */
object SettingsUpdateEntityMapper {

    fun mapFromEntity(entity: SettingUpdateEntity): SettingUpdate {
        val (textValue, intValue) = getValueFromEntity(entity)
        return SettingUpdate(
            entity.id,
            intValue,
            textValue
        )
    }

    /**
     * Checks 8-bit, then 16-bit, then text fields, and the first one present wins. Numeric text
     * that cannot be parsed yields null. For example, {CURRENT_VALUE_16: "300"} gives (null, 300);
     * with none of the three fields present, both values are null.
     */
    private fun getValueFromEntity(entity: SettingUpdateEntity): Pair<String?, Int?> {
        val fields = entity.fields
        return if (fields.containsKey(SettingFieldDataType.CURRENT_VALUE_8)) {
            Pair(null, fields[SettingFieldDataType.CURRENT_VALUE_8]?.toIntOrNull())
        } else if (fields.containsKey(SettingFieldDataType.CURRENT_VALUE_16)) {
            Pair(null, fields[SettingFieldDataType.CURRENT_VALUE_16]?.toIntOrNull())
        } else if (fields.containsKey(SettingFieldDataType.CURRENT_VALUE_TEXT)) {
            Pair(fields[SettingFieldDataType.CURRENT_VALUE_TEXT], null)
        } else {
            Pair(null, null)
        }
    }
}
