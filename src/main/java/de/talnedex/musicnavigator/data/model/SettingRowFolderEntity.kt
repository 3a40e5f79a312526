/*
 * Folder settings row whose optional value is null when omitted, so readers must handle null.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowFolderEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String? = null,
) : SettingRowEntity()
