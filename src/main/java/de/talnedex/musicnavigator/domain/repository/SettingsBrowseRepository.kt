/*
 * Declares browsing of the settings tree, with one method per row subtype. The root and folder
 * rows open a new SettingList. Plain actions, select rows and editable rows return Completables,
 * and confirmed actions emit the resulting SettingRow.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowActionBase
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingSection

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Browses the settings tree and changes its rows.
 */
interface SettingsBrowseRepository {
    fun browseRoot(): Flowable<SettingList>
    /**
     * Rows of one section, as a Flowable.
     */
    fun getRows(section: SettingSection): Flowable<List<SettingRow>>
    fun browseRow(row: SettingRowFolder): Flowable<SettingList>
    fun invokeRowAction(action: SettingRowActionBase): Completable
    /**
     * Same signature as DeviceSettingsRepository.invokeConfirmedAction.
     */
    fun invokeConfirmedAction(action: SettingRowConfirmedAction): Flowable<SettingRow>
    fun selectRow(row: SettingRowSelect): Completable
    fun changeSetting(row: SettingRowEditable): Completable
}
