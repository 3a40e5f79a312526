/*
 * Info settings row whose string value is required and never null, unlike the folder row.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowInfoEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String,
) : SettingRowEntity()
