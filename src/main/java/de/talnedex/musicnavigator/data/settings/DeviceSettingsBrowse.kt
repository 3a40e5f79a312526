/*
 * Serves device settings as browseable sections and rows backed by DeviceSettingsRepository. Root
 * sections get paths of the form "device:<type path>", and getRows later resolves these back to a
 * section type to load that type's whole range of rows. Any other path is parsed as an item path
 * by SettingsToRowMapper. Row actions, selections and edits are mapped back to domain rows by
 * SettingRowMapper and sent to the repository as updates.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.mapper.SettingRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingsToRowMapper
import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntityType
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class DeviceSettingsBrowse @Inject constructor(
        private val deviceSettingsRepository: DeviceSettingsRepository,
        private val strings: StringTranslation,
):SettingsBrowseSource{
    companion object {
        const val PATH_PREFIX = "device"
    }

    /**
     * Returns a fixed list of amplifier, source and device sections. A type's title is translated
     * only when it has a title key; otherwise the title is an empty string.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> {

        val amplifierType = SettingSectionEntityType.AMPLIFIER
        val sourceType = SettingSectionEntityType.SOURCE
        val deviceType = SettingSectionEntityType.DEVICE

        return Single.just(

                listOf(
                        SettingSectionEntity(
                                path =  "${PATH_PREFIX}:${amplifierType.path}",
                                title = amplifierType.title?.let { strings.get(it)} ?: "",
                                type = amplifierType
                        ) ,
                        SettingSectionEntity(
                                path =  "${PATH_PREFIX}:${sourceType.path}",
                                title = sourceType.title?.let { strings.get(it)} ?: "",
                                type =  sourceType
                        ) ,
                        SettingSectionEntity(
                                path =  "${PATH_PREFIX}:${deviceType.path}",
                                title = deviceType.title?.let { strings.get(it)} ?: "",
                                type = deviceType
                        ),
                 )
                )

    }

    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {

        // For "device:x" this yields the lookup of "x"; a path with no colon is looked up whole. A
        // null result means the section is not one of the root types, so the item-path branch
        // handles it.
        val path = SettingSectionEntityType.getDeviceRootSection(section.path.substringAfter(":"))
        println ("deviceSettingsBrowse/getRows: section = ${section}, type = ${path}")

        return if (path != null) {
           // Display full section from (from to to in SettingSectionEntityType)
            deviceSettingsRepository.getSettingsForSection(-1, path.from, path.to)
                    .map { rows-> rows.map{ SettingRowMapper.mapToEntity( it)}}
        } else {

            // Not a root section: resolve the item path
            SettingsToRowMapper.parseItemPath(section.path).let {
                // The three parts of the parsed item path go to getSettings in order, and every
                // emitted list is mapped row by row to entities.
                deviceSettingsRepository.getSettings( it.first , it.second ,it.third).map { rows->
                    rows.map { row -> SettingRowMapper.mapToEntity(row) }
                }
            }
        }
    }

    override fun browseRow(row: SettingRowFolderEntity): Single<SettingListEntity> {
        println("deviceSettingsBrowse/browseRow: $row")
        // Only rowId from the parsed path is used, to choose the section type. The result is a
        // list holding one section that reuses the row's path and name.
        val (path, idx, rowId) = SettingsToRowMapper.parseItemPath(row.path)
        return Single.just(SettingListEntity(row.path,
                listOf(SettingSectionEntity(row.path, row.name,
                        type = SettingSectionEntityType.getSectionByRowId(rowId) ))))
    }

    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable {
        // The action is cast to SettingRowEntity so the shared mapper can turn it into a domain
        // row; selectRow and changeSetting send their rows the same way.
        return deviceSettingsRepository.sendSettingUpdate(SettingRowMapper.mapFromEntity(action as SettingRowEntity))
    }

    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> {
        // The mapped domain row is cast to SettingRowConfirmedAction for the repository, and each
        // row it then emits is mapped back to an entity.
        return deviceSettingsRepository.invokeConfirmedAction(SettingRowMapper.mapFromEntity(action as SettingRowEntity) as SettingRowConfirmedAction)
                .map { SettingRowMapper.mapToEntity(it) }
    }

    override fun selectRow(row: SettingRowSelectEntity): Completable {
        return deviceSettingsRepository.sendSettingUpdate(SettingRowMapper.mapFromEntity(row as SettingRowEntity))
    }

    override fun changeSetting(row: SettingRowEditableEntity): Completable {
        return deviceSettingsRepository.sendSettingUpdate(SettingRowMapper.mapFromEntity(row as SettingRowEntity))
    }
}
