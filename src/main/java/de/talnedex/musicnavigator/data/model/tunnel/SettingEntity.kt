/*
 * Describes one setting item of a source, linked to its parent by parentId, with current and
 * default values held in optional Int or String fields.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SettingEntity(
        val source: Int,
        val id: Int,
        val parentId: Int,
        val type: SettingType,
        val show: SettingVisibility,
        val itemName: String,
        val itemValues: List<String>? = null,
        val currentValueInt: Int? = null,
        val currentValueString: String? = null,
        val defaultValueInt: Int? = null,
        val defaultValueString: String? = null,
        val infoSize: Int? = null,
    val deviceId: String? = null
)
