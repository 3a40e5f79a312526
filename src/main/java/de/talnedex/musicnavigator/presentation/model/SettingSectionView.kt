package de.talnedex.musicnavigator.presentation.model

/**
 * Section row embedded in the settings tree.
 */
data class SettingSectionView(
        override val path: String,
        override val name: String,
        override val disabled: Boolean,
        val type: SettingSectionViewType,
        var rows: List<SettingModelView>? = null
) : SettingModelView()
