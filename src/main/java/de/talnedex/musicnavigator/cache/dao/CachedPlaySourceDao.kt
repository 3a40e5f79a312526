/*
 * Room DAO for each device's cached play sources: it saves one source or a list, replacing rows
 * that match, deletes one source or all of a device's sources, and lists a device's sources.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedPlaySource

/**
 * Interface for database access on play source related operations.
 */
@Dao
interface CachedPlaySourceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSource(source: CachedPlaySource)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSourceList(sources: List<CachedPlaySource>)

    @Query("DELETE FROM sources WHERE deviceId = :deviceId AND id = :sourceId")
    fun deleteSource(deviceId: String, sourceId: Int)

    @Query("DELETE FROM sources WHERE deviceId = :deviceId")
    fun deleteDeviceSources(deviceId: String)

    /**
     * Sources come back sorted by the order column, lowest first; a device with no sources gives
     * an empty list.
     */
    @Query("SELECT * FROM sources WHERE deviceId = :deviceId ORDER BY `order` ASC")
    fun getPlayerSources(deviceId: String): List<CachedPlaySource>
}
