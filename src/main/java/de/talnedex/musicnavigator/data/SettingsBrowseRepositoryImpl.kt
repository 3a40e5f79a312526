/*
 * Serves settings browsing for the app by converting domain setting objects into data-layer
 * entities, passing them to a browse source that SettingsSourceProvider picks by path, and mapping
 * results back to domain objects. The root list follows the current device's connection state.
 * Every other call first resolves getBrowse(path) and then delegates to the returned browse. The
 * mapper objects handle both directions of conversion.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.SettingListMapper
import de.talnedex.musicnavigator.data.mapper.SettingRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingSectionMapper
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowActionBase
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class SettingsBrowseRepositoryImpl @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val settingsProvider: SettingsSourceProvider,
) : SettingsBrowseRepository {

    /**
     * Each device emission becomes an online flag, and distinctUntilChanged refetches the root
     * list only when that flag flips. For example, CONNECTED, CONNECTED, then another state gives
     * two fetches, true then false. LATEST backpressure keeps only the newest list when the
     * subscriber is slow.
     */
    override fun browseRoot(): Flowable<SettingList> =
        deviceRepository.getCurrentDevice()
            .map { it.connectionState == ConnectionState.CONNECTED }
            .distinctUntilChanged()
            .flatMapSingle { isOnline ->
                settingsProvider.getRootList(isOnline)
            }
            .map { SettingListMapper.mapFromEntity(it) }
            .toFlowable(BackpressureStrategy.LATEST)

    override fun getRows(section: SettingSection): Flowable<List<SettingRow>> {
        // Prints once per call, when the stream is built, not on each subscription.
        println("SettingsBrowse: getRows: ${section.title}: ${section.path}")
        // The browse may emit several row lists over time, and each list is mapped element by
        // element into domain rows.
        return settingsProvider.getBrowse(section.path).toFlowable()
            .flatMap { browse ->
                browse.getRows(SettingSectionMapper.mapToEntity(section))
            }
            .map {
                it.map {
                    SettingRowMapper.mapFromEntity(it)
                }
            }
    }

    override fun browseRow(row: SettingRowFolder): Flowable<SettingList> =
        settingsProvider.getBrowse(row.path).toFlowable()
            .flatMapSingle {
                // The cast throws ClassCastException if the mapper returns an entity other than a
                // folder entity for this row.
                it.browseRow(SettingRowMapper.mapToEntity(row) as SettingRowFolderEntity)
            }
            .map { SettingListMapper.mapFromEntity(it) }


    /**
     * Completes when the browse's action completes; an error from getBrowse or from the action
     * ends it with that error.
     */
    override fun invokeRowAction(action: SettingRowActionBase): Completable =
         settingsProvider.getBrowse(action.path).flatMapCompletable { browse ->
            browse.invokeRowAction(SettingRowMapper.mapToEntity(action) as SettingRowActionEntityBase)
        }

    /**
     * limit(1) passes on only the first row the confirmed action emits, then cancels the upstream.
     */
    override fun invokeConfirmedAction(action: SettingRowConfirmedAction): Flowable<SettingRow> =
        settingsProvider.getBrowse(action.path).toFlowable()
            .flatMap { browse ->
                browse.invokeConfirmedAction(SettingRowMapper.mapToEntity(action) as SettingRowConfirmedActionEntity)
            }.map { SettingRowMapper.mapFromEntity(it) }
            .limit(1)

    /**
     * Like invokeRowAction, but it casts the mapped entity to a select entity.
     */
    override fun selectRow(row: SettingRowSelect): Completable =
        settingsProvider.getBrowse(row.path).flatMapCompletable { browse ->
            browse.selectRow(SettingRowMapper.mapToEntity(row) as SettingRowSelectEntity)
        }

    /**
     * Same pattern, casting the mapped entity to an editable entity.
     */
    override fun changeSetting(row: SettingRowEditable): Completable =
        settingsProvider.getBrowse(row.path).flatMapCompletable { browse ->
            browse.changeSetting(SettingRowMapper.mapToEntity(row) as SettingRowEditableEntity)
        }
}
