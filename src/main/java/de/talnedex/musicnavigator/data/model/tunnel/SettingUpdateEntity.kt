/*
 * Carries changed fields of one setting, keyed by field type, as strings.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SettingUpdateEntity(
        val source: Int,
        val id: Int,
        val fields: Map<SettingFieldDataType, String>
)
