/*
 * Declares access to the current device's settings menu. Rows are found by source, parent and row
 * id, or by a parent's from..to window. Setting values arrive as a stream of updates, and commands
 * announce entering and leaving a section, send row changes and run confirmed actions.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingUpdate

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Settings menu of the current device.
 */
interface DeviceSettingsRepository {
    fun getSettings(source: Int, parent: Int, rowId: Int): Flowable<List<SettingRow>>
    fun getSettingsForSection(parent: Int, from: Int, to: Int): Flowable<List<SettingRow>>
    fun getSettingsValues(): Flowable<List<SettingUpdate>>
    fun clearDatabase(): Completable
    /**
     * The section path is nullable here and in sendLeaveSection.
     */
    fun sendEnterSection(path: String?): Completable
    fun sendLeaveSection(path: String?): Completable
    fun invokeConfirmedAction(action: SettingRowConfirmedAction): Flowable<SettingRow>
    fun sendSettingUpdate(settingRow: SettingRow): Completable
    fun checkDeviceSettings(sources: Set<Int>): Completable
}
