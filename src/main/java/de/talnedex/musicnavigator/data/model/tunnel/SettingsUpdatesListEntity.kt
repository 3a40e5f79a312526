/*
 * Immutable value pairing a source number with a list of setting updates.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SettingsUpdatesListEntity(
    val source: Int,
    val list: List<SettingUpdateEntity>
)
