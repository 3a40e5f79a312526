/*
 * Action row model holding only the shared path, name and disabled flag.
 */
package de.talnedex.musicnavigator.presentation.model

data class SettingConfirmedActionView(
    override val path: String,
    override val name: String,
    override val disabled: Boolean
) : SettingActionViewBase()
