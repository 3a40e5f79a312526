/*
 * Header settings row with only path, name and disabled flag, and no value.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowHeaderEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
) : SettingRowEntity()
