/*
 * Room DAO for cached per-device settings: it saves lists, replacing rows that match, and deletes
 * all rows, a device's rows, a device's rows for one source, or the rows of sources that are no
 * longer listed. Rows that are not HIDDEN are read as Flowables, and rows chosen by an id list are
 * read as a Single.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedSetting
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Interface for database access on device settings related operations.
 */
@Dao
interface CachedSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSettings(settings: List<CachedSetting>)

    @Query("DELETE FROM settings")
    fun dropTable()

    @Query("DELETE FROM settings WHERE deviceId=:deviceId")
    fun deleteDeviceSettings(deviceId: String)

    @Query("DELETE FROM settings WHERE deviceId=:deviceId AND source=:source")
    fun deleteDeviceSourceSettings(deviceId: String, source: Int)

    /**
     * Rows whose show value is HIDDEN are left out; the rest come back in id order.
     */
    @Query("SELECT * FROM settings WHERE deviceId=:deviceId AND parentId=:parentId AND source=:source AND show!='HIDDEN' ORDER BY id ASC")
    fun getSettings(deviceId: String, parentId: Int, source: Int): Flowable<List<CachedSetting>>

    @Query("SELECT * FROM settings WHERE deviceId=:deviceId AND id=:id AND source=:source AND show!='HIDDEN' LIMIT 1")
    fun getSetting(deviceId: String, id: Int, source: Int): Flowable<CachedSetting>

    /**
     * Covers every source of the device, for ids from startId through endId inclusive, sorted by
     * source and then by id. Example: startId 100 and endId 199 return that parent's visible
     * children with ids in that range.
     */
    @Query("SELECT * FROM settings WHERE deviceId=:deviceId AND parentId=:parentId AND show!='HIDDEN' AND id BETWEEN :startId AND :endId ORDER BY source ASC, id ASC")
    fun getSettingsForSection(deviceId: String, parentId: Int, startId: Int, endId: Int): Flowable<List<CachedSetting>>

    /**
     * Unlike the other reads, this one does not leave out HIDDEN rows.
     */
    @Query("SELECT * FROM settings WHERE deviceId=:deviceId AND source=:source AND id IN (:ids) ORDER BY id ASC")
    fun getSettingsByIds(deviceId: String, source: Int, ids: List<Int>): Single<List<CachedSetting>>

    /**
     * Example: existingSources {1, 3} keeps that device's settings for sources 1 and 3 and deletes
     * those for any other source, such as 2.
     */
    @Query("DELETE FROM settings WHERE deviceId=:deviceId AND source NOT IN (:existingSources)")
    fun deleteSettingsWithoutSources(deviceId: String, existingSources: Set<Int>)
}
