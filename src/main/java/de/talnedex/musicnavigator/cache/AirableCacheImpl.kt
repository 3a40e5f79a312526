/*
 * Implements the AirableCache contract over a database DAO, turning domain entities into cached
 * records and back through AirableCacheMapper, with each id serialised before a lookup. Writes are
 * wrapped in Completable.fromAction, so the database is touched only on subscription, and reads
 * map the DAO's Single back into entities. addList stores a list record and then the list itself
 * as a row, while addRows stores a list's entries, their relations to that list and their actions.
 * getRows depends on those relations to pick entries by row index.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.mapper.AirableCacheMapper
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase
import de.talnedex.musicnavigator.cache.model.RowAndRelation
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.data.repository.AirableCache

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class AirableCacheImpl @Inject constructor(private val airableDatabase: AirableCacheDatabase) :
    AirableCache {

    override fun addList(list: AirableBrowseListEntity): Completable {

        // The list record is written first and the row write runs only after it completes;
        // list.asRow() is computed as soon as addList is called, but the row write itself still
        // waits for subscription.
        return Completable.fromAction {
            // store the basic list data
            airableDatabase.airableCacheDao().saveList(AirableCacheMapper.mapListToCache(list))
        }.andThen(
            // store the list data as row
            addRow(list.asRow())
        )

    }

    override fun getList(id: AirableIdEntity): Single<AirableBrowseListEntity> {

        // The DAO's Single is passed through unchanged apart from the mapping, so a lookup failure
        // reaches the subscriber as the DAO's own error.
        return airableDatabase.airableCacheDao().getList(AirableCacheMapper.serialiseId(id))
            .map { AirableCacheMapper.mapListFromCache(it) }

    }

    override fun addRow(row: AirableBrowseRowEntity): Completable {
        return Completable.fromAction {
            airableDatabase.airableCacheDao().run {
                saveRows(listOf(row).map { AirableCacheMapper.mapRowToCache(it) })

                // Actions are saved only when the row has a non-null action list, and each one is
                // tied to row.id so it can be loaded back with that row.
                row.actions?.let { list ->
                    saveActions(list.map { entity ->
                        AirableCacheMapper.mapActionToCache(
                            entity,
                            row.id
                        )
                    })
                }
            }
        }
    }

    override fun addRows(list: AirableBrowseListEntity): Completable {

        return Completable.fromAction {

            // The relations written here carry the row indices that getRows filters on.
            airableDatabase.airableCacheDao().run {

                // store the relations between the list and entries
                addRelations(AirableCacheMapper.getRelationsList(list))

                // store the entries
                saveRows(list.entries.map { AirableCacheMapper.mapRowToCache(it) })

                // store any actions of the entries
                saveActions(AirableCacheMapper.getActionsList(list))
            }
        }
    }

    override fun getRows(
        list: AirableBrowseListEntity,
        from: Int,
        to: Int
    ): Single<List<AirableBrowseRowEntity>> {

        return airableDatabase.airableCacheDao()
            .getRowsForList(AirableCacheMapper.serialiseId(list.id))
            .map { listRelations: List<RowAndRelation> ->
                listRelations.filter { relation -> !(from > relation.relation.rowIndex || to < relation.relation.rowIndex) }
                    .map { AirableCacheMapper.mapFromRowsRelation(it) }
            }

    }

    override fun getRow(id: AirableIdEntity): Single<AirableBrowseRowEntity> {

        return airableDatabase.airableCacheDao().getRow(AirableCacheMapper.serialiseId(id))
            .map { AirableCacheMapper.mapRowFromCache(it) }

    }

    /**
     * Unlike getRow, this uses the DAO query that also loads the row's actions, and
     * mapRowWithActions puts them on the returned entity.
     */
    override fun getRowWithActions(id: AirableIdEntity): Single<AirableBrowseRowEntity> {

        return airableDatabase.airableCacheDao().getRowWithActions(
            AirableCacheMapper.serialiseId(
                id
            )
        )
            .map {
                AirableCacheMapper.mapRowWithActions(it)
            }

    }

    override fun clear(): Completable {
        return Completable.fromAction {
            Timber.v("clearCache: ")
            // This empties every table in the database, not just the data of one list.
            airableDatabase.clearAllTables()
        }
    }

}
