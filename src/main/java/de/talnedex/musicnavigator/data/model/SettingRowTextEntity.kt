/*
 * Setting row with only a path, a name and a disabled flag (default false).
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowTextEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false
) : SettingRowEntity()
