package de.talnedex.musicnavigator.presentation.model

/**
 * Selectable choice row inside a setting subtree.
 */
data class SettingSelectView(
        override val path: String,
        override val name: String,
        override val disabled: Boolean,
        val current: Boolean
) : SettingModelView()
