/*
 * Editable setting row holding a boolean value, with disabled defaulting to false.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowSwitcherEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: Boolean
) : SettingRowEditableEntity()
