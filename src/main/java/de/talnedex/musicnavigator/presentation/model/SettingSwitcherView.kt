package de.talnedex.musicnavigator.presentation.model

/**
 * Switcher-backed editable setting row.
 */
data class SettingSwitcherView(
        override val path: String,
        override val name: String,
        override val disabled: Boolean,
        val state: Boolean
) : SettingEditableView()
