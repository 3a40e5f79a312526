/*
 * Editable seeker settings row holding min, max, mid, step, default and current value as floats,
 * all required, with only disabled defaulting to false.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowSeekerEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val min: Float,
    val max: Float,
    val mid: Float,
    val step: Float,
    val default: Float,
    val value: Float
) : SettingRowEditableEntity()
