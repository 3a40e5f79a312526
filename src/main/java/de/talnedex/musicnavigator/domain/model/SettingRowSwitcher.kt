/*
 * Editable setting row holding a boolean value; disabled defaults to false.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowSwitcher(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: Boolean
) : SettingRowEditable()
