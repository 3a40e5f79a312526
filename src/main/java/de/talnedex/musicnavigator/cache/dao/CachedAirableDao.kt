/*
 * Declares the Room operations on cached lists, rows, actions and the relations that place rows in
 * lists; writes replace clashing rows, and reads return RxJava Singles that fail with an error
 * when no row matches.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.talnedex.musicnavigator.cache.model.CachedAirableAction
import de.talnedex.musicnavigator.cache.model.CachedAirableList
import de.talnedex.musicnavigator.cache.model.CachedAirableRelations
import de.talnedex.musicnavigator.cache.model.CachedAirableRow
import de.talnedex.musicnavigator.cache.model.RowAndRelation
import de.talnedex.musicnavigator.cache.model.RowWithActions
import io.reactivex.Single

/**
 * Interface for database access on the cached Airable lists, rows, relations and actions.
 */
@Dao
interface CachedAirableDao {

    /**
     * REPLACE resolves a unique-key clash by deleting the stored row and inserting the new one, so
     * saving again overwrites every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveList(list: CachedAirableList)

    @Query("SELECT * FROM airableLists WHERE id = :id")
    fun getList(id: String): Single<CachedAirableList>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRows(rows: List<CachedAirableRow>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveActions(actions: List<CachedAirableAction>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelations(relations: List<CachedAirableRelations>)

    /**
     * Rows are linked to a list only through airableRelations, so the result follows each
     * relation's rowIndex, not the row's own index.
     */
    @Query("SELECT * FROM airableRelations INNER JOIN airableRows ON airableRelations.rowId = airableRows.id WHERE airableRelations.listId = :listId ORDER BY airableRelations.rowIndex ASC")
    fun getRowsForList(listId: String): Single<List<RowAndRelation>>

    @Query("SELECT * FROM airableRows WHERE id = :id")
    fun getRow(id: String): Single<CachedAirableRow>

    @Transaction
    @Query("SELECT * FROM airableRows WHERE id = :id")
    fun getRowWithActions(id: String): Single<RowWithActions>
}
