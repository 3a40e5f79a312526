/*
 * Editable input settings row where value may be null but default must always be given, together
 * with an input type and maximum length.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowInputEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String?,
    val default: String,
    val type: SettingInputTypeEntity,
    val maxLength: Int
) : SettingRowEditableEntity()
