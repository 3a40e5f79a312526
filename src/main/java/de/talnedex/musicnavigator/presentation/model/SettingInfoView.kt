/*
 * Info row model that adds a required, non-null string value to the shared fields.
 */
package de.talnedex.musicnavigator.presentation.model

data class SettingInfoView(
    override val path: String,
    override val name: String,
    override val disabled: Boolean,
    val value: String
) : SettingModelView()
