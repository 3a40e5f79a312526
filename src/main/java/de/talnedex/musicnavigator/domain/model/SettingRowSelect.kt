/*
 * Setting row with an active flag; extends SettingRow, not SettingRowEditable.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowSelect(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val active: Boolean
) : SettingRow()
