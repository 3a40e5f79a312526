/*
 * Room DAO for cached browse rows: it saves rows, replacing any that match, reads part of a
 * parent's rows by index, and finds one row by its path.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedBrowseRow

/**
 * Interface for database access on browse row related operations.
 */
@Dao
interface CachedBrowseRowDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRows(rows: List<CachedBrowseRow>)

    /**
     * BETWEEN includes both ends, so fromIndex 0 and toIndex 9 return up to ten rows of that
     * parent.
     */
    @Query("SELECT * FROM rows WHERE parentPath=:parentPath AND `index` BETWEEN :fromIndex AND :toIndex")
    fun getRows(parentPath: String, fromIndex: Int, toIndex: Int): List<CachedBrowseRow>

    @Query("SELECT * FROM rows WHERE path=:rowPath LIMIT 1")
    fun getRow(rowPath: String): CachedBrowseRow?
}
