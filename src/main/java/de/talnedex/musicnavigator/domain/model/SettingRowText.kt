/*
 * Setting row with only path, name and disabled, and no value.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowText(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false
) : SettingRow()
