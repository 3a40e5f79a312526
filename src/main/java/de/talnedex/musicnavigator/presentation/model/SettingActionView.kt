/*
 * Settings row model built on the action base class, adding a reaction and nullable string data.
 */
package de.talnedex.musicnavigator.presentation.model

data class SettingActionView(
    override val path: String,
    override val name: String,
    override val disabled: Boolean,
    val reaction: SettingRowActionReactionView,
    val data: String?
) : SettingActionViewBase()
