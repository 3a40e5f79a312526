/*
 * Declares the browse-cache Room database with its two cached entities and schema version 8. It
 * exposes one abstract DAO accessor per entity, and MediaDatabase_Impl supplies them.
 */
package de.talnedex.musicnavigator.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.talnedex.musicnavigator.cache.dao.CachedBrowseListDao
import de.talnedex.musicnavigator.cache.dao.CachedBrowseRowDao
import de.talnedex.musicnavigator.cache.model.CachedBrowseList
import de.talnedex.musicnavigator.cache.model.CachedBrowseRow

/**
 * Room database caching browse lists and their rows.
 */
@Database(entities = [CachedBrowseList::class, CachedBrowseRow::class], version = 8)
abstract class MediaDatabase : RoomDatabase() {

    abstract fun cachedListDao(): CachedBrowseListDao

    abstract fun cachedRowDao(): CachedBrowseRowDao
}
