/*
 * Action settings row carrying only path, name and a disabled flag that defaults to false.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowConfirmedActionEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
) : SettingRowActionEntityBase()
