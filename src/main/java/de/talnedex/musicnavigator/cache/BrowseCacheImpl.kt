/*
 * Implements the BrowseCache contract on MediaDatabase. Each read wraps a DAO call in
 * Single.fromCallable and maps the cached result to a data-layer entity. Each write maps entities
 * to cached form inside Completable.fromAction. Nothing touches the database until the stream is
 * subscribed, so the subscriber's thread does the work. Lists and rows sit in separate DAOs,
 * linked by the list path.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.mapper.BrowseListEntityMapper
import de.talnedex.musicnavigator.cache.mapper.BrowseRowEntityMapper
import de.talnedex.musicnavigator.cache.db.MediaDatabase
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.repository.BrowseCache
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/** Implementation of [BrowseCache] using [MediaDatabase]. **/
class BrowseCacheImpl @Inject constructor(
        private val database: MediaDatabase) : BrowseCache {

    /**
     * If the DAO returns null for this path, fromCallable ends the Single with an error instead of
     * emitting, so callers see a missing list as an error.
     */
    override fun getList(path: String): Single<BrowseListEntity> {
        return Single.fromCallable {
            Timber.v("getList: ")
            database.cachedListDao().getList(path)
        }
            .map { BrowseListEntityMapper.mapFromCached(it) }
            .doOnSuccess { Timber.d("Load list: size = ${it.size}, updateId = ${it.updateId}") }
    }

    override fun saveList(list: BrowseListEntity): Completable {
        return Completable.fromAction {
            Timber.d("Cache list: size = ${list.size}, ${database.isOpen}, updateId = ${list.updateId}")

            database.cachedListDao().saveList(BrowseListEntityMapper.mapToCached(list))
        }
    }

    override fun getRow(path: String): Single<BrowseRowEntity> {
        return Single.fromCallable {
            Timber.v("getRow: ")
            database.cachedRowDao().getRow(path)
        }
            .map { BrowseRowEntityMapper.mapFromCached(it) }
            .doOnSuccess { Timber.v("Load row: $it") }
    }

    /**
     * The from and to bounds go to the DAO unchanged, along with the list's path, so the DAO query
     * decides what the range means.
     */
    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
        return Single.fromCallable {
            Timber.v("getRows: ")
            database.cachedRowDao().getRows(list.path, from, to)
        }
            .map { it.map { BrowseRowEntityMapper.mapFromCached(it) } }
            .doOnSuccess { Timber.v("Load rows for list ${list.path}: $it") }

    }

    override fun saveRows(list: BrowseListEntity, rows: List<BrowseRowEntity>): Completable {
        return Completable.fromAction {
            Timber.d("Cache rows: ${rows.size}")

            // Mark the list as containing tracks if any saved row is a track
            if (rows.any { it.type == BrowseRowEntityType.TRACK }) {
                // The list is rewritten before any row is inserted, and the copy changes only
                // hasContextMenu. A batch with no TRACK row leaves the stored list as it was, and
                // this method never sets the flag back to false.
                database.cachedListDao().updateList(
                    BrowseListEntityMapper.mapToCached(list.copy(hasContextMenu = true)))
            }

            // Each row is stored under list.path, the same path getRows passes to the DAO.
            database.cachedRowDao().saveRows(
                rows.map { BrowseRowEntityMapper.mapToCached(it, list.path) })
        }
    }

    /**
     * This wipes MediaDatabase only; device records live in DevicesDatabase.
     */
    override fun clearDatabase(): Completable {
        return Completable.fromAction {
            database.clearAllTables()
        }
    }

}
