/*
 * Stores setting rows keyed by device id and source. Reads go by id list, by parent, by single row
 * or by a from..to range. Deletes work at three scopes: all data, one device, or one device and
 * source.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface DeviceSettingsCache {
    fun saveSettings(list: List<SettingEntity>): Completable
    fun getSettingsByIds(deviceId: String, source: Int, ids: List<Int>): Single<List<SettingEntity>>
    /**
     * Returned as a Flowable, so a subscriber may receive more than one list for the same query.
     */
    fun getSettings(deviceId: String, parent: Int, source: Int): Flowable<List<SettingEntity>>
    fun getSettingRow(deviceId: String, rowId: Int, source: Int): Flowable<SettingEntity>
    fun getSettingsForSection(deviceId: String, parent: Int, from: Int, to: Int): Flowable<List<SettingEntity>>
    fun clearDatabase(): Completable
    fun clearDeviceSettings(deviceId: String): Completable
    fun clearDeviceSourceSettings(deviceId: String, source: Int): Completable
    /**
     * sources is a Set, so a source id passed twice counts once.
     */
    fun clearSettingsWithoutSource(deviceId: String, sources: Set<Int>): Completable
}
