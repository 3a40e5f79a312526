/*
 * Serves the app's own settings through the SettingsBrowseSource contract by translating between
 * data-layer setting entities and domain models. Each call maps its argument with
 * SettingSectionMapper or SettingRowMapper and hands it to one injected use case. Any result is
 * mapped back to entities with the matching mapper. The use cases hold the logic: this class only
 * routes and converts, and it keeps no state between calls.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.mapper.SettingListMapper
import de.talnedex.musicnavigator.data.mapper.SettingRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingSectionMapper
import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The settings of the app itself (paths "app:..."): theme, browser, fast connect, databases, logs,
 * support.
 */
class AppSettingsBrowse @Inject constructor(
        private val rootSection: GetRootSection,
        private val browseAppRow: BrowseAppRow,
        private val getAppSettingsRows: GetAppSettingsRows,
        private val invokeAppSettingAction: InvokeAppSettingAction,
        private val selectAppSettingRow: SelectAppSettingRow,
        private val changeEditableAppSettings: ChangeEditableAppSettings
) : SettingsBrowseSource {
    /**
     * MainSettingsSourceProvider routes a path here when the text before its first ':' equals this
     * value. The manuals and tutorials prefixes are checked first, so paths matching those go
     * elsewhere.
     */
    companion object {
        const val PATH_PREFIX = "app"
    }

    /**
     * There is exactly one root section, wrapped in a one-element list. Single.just takes a ready
     * value, so getSection runs when this method is called, not when the Single is subscribed.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> =
            Single.just(listOf(SettingSectionMapper.mapToEntity(rootSection.getSection())))

    /**
     * Converts the section to its domain form, then maps each emitted domain row list to entities.
     * Every new list from the use case becomes a new entity list downstream.
     */
    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> =
            getAppSettingsRows.getSettingsRows(SettingSectionMapper.mapFromEntity(section))
                    .map { rows -> rows.map { SettingRowMapper.mapToEntity(it) } }

    /**
     * The mapper's result is cast to SettingRowFolder before the use case runs. The cast happens
     * at call time, so a non-folder result throws here rather than through the Single.
     */
    override fun browseRow(row: SettingRowFolderEntity): Single<SettingListEntity> =
            browseAppRow.execute(SettingRowMapper.mapFromEntity(row) as SettingRowFolder)
                    .map { SettingListMapper.mapToEntity(it) }

    /**
     * Same pattern: map, cast to the domain action type, and return the use case's Completable
     * unchanged.
     */
    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable =
            invokeAppSettingAction.invoke(SettingRowMapper.mapFromEntity(action) as SettingRowAction)

    /**
     * The app settings have no confirmed actions.
     */
    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> =
            Flowable.never()

    /**
     * Selectable rows are cast to SettingRowSelect and passed on; only completion or failure comes
     * back.
     */
    override fun selectRow(row: SettingRowSelectEntity): Completable =
            selectAppSettingRow.select(SettingRowMapper.mapFromEntity(row) as SettingRowSelect)

    /**
     * Editable rows go to ChangeEditableAppSettings, whose Completable is returned as it is.
     */
    override fun changeSetting(row: SettingRowEditableEntity): Completable =
            changeEditableAppSettings.changeSetting(SettingRowMapper.mapFromEntity(row) as SettingRowEditable)
}
