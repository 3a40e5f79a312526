package de.talnedex.musicnavigator.cache.dao

import androidx.room.Update
import de.talnedex.musicnavigator.cache.model.CachedBrowseList

/**
 * Interface for database access on browse list related operations.
 */
interface CachedBrowseListDao {
    /**
     * Room matches the row by primary key; if no row matches, nothing is written.
     */
    @Update
    fun updateList(list: CachedBrowseList)

    fun getList(path: String): CachedBrowseList?

    fun saveList(list: CachedBrowseList)
}
