package de.talnedex.musicnavigator.presentation.model

/**
 * Seeker-backed editable setting row.
 */
data class SettingSeekerView(
        override val path: String,
        override val name: String,
        override val disabled: Boolean,
        val value: Float,
        val minValue: Float,
        val maxValue: Float,
        val midValue: Float,
        val step: Float,
        val default: Float
) : SettingEditableView()
