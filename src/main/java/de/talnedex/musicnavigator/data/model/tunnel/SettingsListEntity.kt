/*
 * Immutable value pairing a source number with a list of setting entries.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SettingsListEntity(
    val source: Int,
    val list: List<SettingEntity>
)
