/*
 * Room DAO for cached player devices: it stores devices, records their latest use, deletes them by
 * uuid, and returns the most recently used device or all of them.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedPlayerDevice

/**
 * Interface for database access on player device related operations.
 */
@Dao
interface CachedPlayerDeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePlayer(device: CachedPlayerDevice)

    /**
     * Only an existing row is changed; for an unknown uuid nothing is written and no row is
     * created.
     */
    @Query("UPDATE devices SET lastUsageTimestamp=:time, friendlyName=:friendlyName, ip=:ip WHERE uuid = :uuid")
    fun saveLastUsage(uuid: String, friendlyName: String, ip: String, time: Long)

    @Query("DELETE FROM devices WHERE uuid = :uuid")
    fun deletePlayer(uuid: String)

    /**
     * Returns null when the devices table is empty.
     */
    @Query("SELECT * FROM devices ORDER BY lastUsageTimestamp DESC LIMIT 1")
    fun getLastPlayer(): CachedPlayerDevice?

    @Query("SELECT * FROM devices")
    fun getAllPlayers(): List<CachedPlayerDevice>
}
