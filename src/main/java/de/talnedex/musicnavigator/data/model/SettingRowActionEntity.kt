/*
 * Defines an action setting row where only path and name are required and the other fields have
 * defaults.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowActionEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val reaction: SettingRowActionReactionEntity = SettingRowActionReactionEntity.DEFAULT,
    val data: String? = null
) : SettingRowActionEntityBase()
