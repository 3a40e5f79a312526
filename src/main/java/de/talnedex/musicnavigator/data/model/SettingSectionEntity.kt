/*
 * Section data with a path, a title, a disabled flag and a type that defaults to OTHER.
 */
package de.talnedex.musicnavigator.data.model

data class SettingSectionEntity(
    val path: String,
    val title: String,
    val disabled: Boolean = false,
    val type: SettingSectionEntityType = SettingSectionEntityType.OTHER
)
