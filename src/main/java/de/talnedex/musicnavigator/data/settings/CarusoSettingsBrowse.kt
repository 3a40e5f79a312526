/*
 * Exposes the general device settings as a browse source with one root section taken from the
 * section use case. Rows come straight from the rows use case and are mapped to entities, with no
 * extra device state combined in. Folder rows open through the browse use case. Select rows go to
 * the select use case. Plain actions, confirmed actions and edits do nothing here.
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
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CarusoSettingsBrowse @Inject constructor(
        private val rootSection: GetCarusoSection,
        private val getCarusoRows: GetCarusoSettingsRows,
        private val browseCarusoRow: BrowseCarusoRow,
        private val selectCarusoRow: SelectCarusoSettingRow
) : SettingsBrowseSource {
    companion object {
        const val PATH_PREFIX = "caruso"
    }

    /**
     * The list always holds exactly one entity, mapped from the section the use case returns.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> =
            Single.just(listOf(SettingSectionMapper.mapToEntity(rootSection.getSection())))

    /**
     * Each emitted domain list is mapped row by row, so the entity list keeps the same order and
     * length.
     */
    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> =
            getCarusoRows.getSettingsRows(SettingSectionMapper.mapFromEntity(section))
                    .map { rows -> rows.map { SettingRowMapper.mapToEntity(it) } }

    /**
     * The cast throws ClassCastException if the mapper returns anything other than a
     * SettingRowFolder for a folder entity.
     */
    override fun browseRow(row: SettingRowFolderEntity): Single<SettingListEntity> =
            browseCarusoRow.execute(SettingRowMapper.mapFromEntity(row) as SettingRowFolder)
                    .map { SettingListMapper.mapToEntity(it) }

    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable =
            // no row action
            Completable.complete()

    /**
     * Flowable.never neither emits nor completes, so subscribers wait until they dispose.
     */
    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> =
            // no confirmed action available on this level of the hierarchy
            Flowable.never()

    /**
     * The mapped row is cast to SettingRowSelect before the use case sees it. Any other mapped
     * type fails with ClassCastException.
     */
    override fun selectRow(row: SettingRowSelectEntity): Completable =
            selectCarusoRow.select(SettingRowMapper.mapFromEntity(row) as SettingRowSelect)

    /**
     * Editing completes at once without sending any value anywhere.
     */
    override fun changeSetting(row: SettingRowEditableEntity): Completable =
            Completable.complete()
}
