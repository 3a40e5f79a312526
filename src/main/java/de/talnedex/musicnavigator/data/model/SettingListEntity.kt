/*
 * Groups the setting sections listed under one path.
 */
package de.talnedex.musicnavigator.data.model

data class SettingListEntity(
    val path: String,
    val sectionList: List<SettingSectionEntity>
) {
}
