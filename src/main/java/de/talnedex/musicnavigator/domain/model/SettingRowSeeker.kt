/*
 * Immutable numeric setting row for an editable slider, holding its current value, the min, max,
 * mid and step bounds, and a default.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowSeeker(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val min: Float,
    val max: Float,
    val mid: Float,
    val step: Float,
    val default: Float,
    val value: Float
) : SettingRowEditable()
