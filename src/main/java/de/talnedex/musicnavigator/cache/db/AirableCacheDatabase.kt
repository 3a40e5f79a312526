package de.talnedex.musicnavigator.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.talnedex.musicnavigator.cache.dao.CachedAirableDao
import de.talnedex.musicnavigator.cache.model.CachedAirableAction
import de.talnedex.musicnavigator.cache.model.CachedAirableList
import de.talnedex.musicnavigator.cache.model.CachedAirableRelations
import de.talnedex.musicnavigator.cache.model.CachedAirableRow

/**
 * Room database caching the Airable lists, rows, their relations and row actions.
 */
@Database(entities = [CachedAirableList::class, CachedAirableRow::class, CachedAirableRelations::class,
    CachedAirableAction::class], version = 9)
/**
 * Version 9 has to be raised whenever these entities change; Room checks the schema when it opens
 * the database and fails if it differs and no migration exists.
 */
abstract class AirableCacheDatabase : RoomDatabase() {

    /**
     * The one entry point to the queries on this cache.
     */
    abstract fun airableCacheDao(): CachedAirableDao
}
