/*
 * Setting id with an optional int or string value, both defaulting to null.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingUpdate(
    val id: Int,
    val intValue: Int? = null,
    val stringValue: String? = null
)
