/*
 * Declares the Room database of devices, play sources and settings, and hands out one DAO for each
 * of these tables.
 */
package de.talnedex.musicnavigator.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.talnedex.musicnavigator.cache.dao.CachedPlaySourceDao
import de.talnedex.musicnavigator.cache.dao.CachedPlayerDeviceDao
import de.talnedex.musicnavigator.cache.dao.CachedSettingsDao
import de.talnedex.musicnavigator.cache.model.CachedPlaySource
import de.talnedex.musicnavigator.cache.model.CachedPlayerDevice
import de.talnedex.musicnavigator.cache.model.CachedSetting

/**
 * Room database holding the known devices, their sources and their settings.
 */
@Database(entities = [CachedPlayerDevice::class, CachedPlaySource::class, CachedSetting::class], version = 5)
abstract class DevicesDatabase : RoomDatabase() {

    /**
     * Each DAO getter returns the single instance that the database creates the first time it is
     * asked.
     */
    abstract fun cachedPlayerDeviceDao(): CachedPlayerDeviceDao

    abstract fun cachedPlaySourceDao(): CachedPlaySourceDao

    /**
     * Its Flowable reads follow changes to the settings table.
     */
    abstract fun cachedSettingsDao(): CachedSettingsDao
}
