/*
 * Holds one cached device setting as an immutable data class, with equality and copy generated
 * from all fields.
 */
package de.talnedex.musicnavigator.cache.model

/**
 * Current and default values each have a nullable Int and a nullable String field.
 */
data class CachedSetting(
    val deviceId: String,
    val source: Int,
    val key: String,
    val id: Int,
    val parentId: Int,
    val type: String,
    val show: String,
    val itemName: String,
    val itemValues: String?,
    val currentValueInt: Int?,
    val currentValueString: String?,
    val defaultValueInt: Int?,
    val defaultValueString: String?,

    val infoSize: Int?
)
