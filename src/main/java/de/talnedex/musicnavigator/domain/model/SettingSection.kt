/*
 * Section header data: path, title, disabled flag and a SettingSectionType.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingSection(
    val path: String,
    val title: String,
    val disabled: Boolean,
    val type: SettingSectionType
)
