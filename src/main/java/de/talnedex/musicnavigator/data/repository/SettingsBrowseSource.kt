/*
 * Declares settings browsing: root sections load once as a Single, rows and confirmed-action
 * results stream as Flowables, and edits, selections and row actions run as Completables.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SettingsBrowseSource {

    fun getRootSections() : Single<List<SettingSectionEntity>>

    /**
     * A Flowable, so the row list for a section can be emitted again instead of fetched only once.
     */
    fun getRows(section : SettingSectionEntity) : Flowable<List<SettingRowEntity>>

    fun changeSetting(row: SettingRowEditableEntity) : Completable

    /**
     * Opening a folder row returns a whole SettingListEntity once.
     */
    fun browseRow(row: SettingRowFolderEntity) : Single<SettingListEntity>

    /**
     * Unlike invokeRowAction, a confirmed action yields a stream of rows.
     */
    fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity) : Flowable<SettingRowEntity>

    fun selectRow(row: SettingRowSelectEntity) : Completable

    fun invokeRowAction(confirmedAction: SettingRowActionEntityBase) : Completable
}
