package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.mapper.PlaySourceEntityMapper
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.repository.SourceCache
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Caches play sources via Room on device
 *
 * Implements source cache
 */
class SourceCacheImpl @Inject constructor(private val database: DevicesDatabase) : SourceCache {
    /**
     * Saves a source for a player
     *
     * @param source source to be saved
     */
    override fun saveSource(source: PlaySourceEntity, index: Int): Completable = Completable.fromAction {
        // The given index replaces whatever order the mapper set, so the caller decides where this
        // source sits among the device's sources.
        val cachedSource = PlaySourceEntityMapper.mapToCached(source).copy(order = index)
        Timber.d("Cache source: $cachedSource")
        database.cachedPlaySourceDao().saveSource(cachedSource)
    }

    override fun removeSource(source: PlaySourceEntity): Completable = Completable.fromAction {
        // deviceId must be non-null; otherwise the !! throws when the Completable runs, and it
        // completes with an error instead of deleting.
        database.cachedPlaySourceDao().deleteSource(source.deviceId!!, source.id)
    }

    override fun removeDeviceSources(deviceId: String): Completable = Completable.fromAction {
        database.cachedPlaySourceDao().deleteDeviceSources(deviceId)
    }


    /**
     * Saves a list of sources to the cache
     *
     * @param sources list of sources to be saved
     */
    override fun saveSourceList(sources: List<PlaySourceEntity>): Completable = Completable.fromAction {
        // Each source's position in the list is stored as its order, so the third source gets
        // order 2.
        val list = sources.mapIndexed { i, source ->
            PlaySourceEntityMapper.mapToCached(source).apply { order = i }
        }
        Timber.d("Cache sources: $sources")
        database.cachedPlaySourceDao().saveSourceList(list)
    }

    /**
     * Gets all sources for a player
     *
     * @return list of sources for a player
     */
    override fun getPlayerSources(deviceId: String): Single<List<PlaySourceEntity>> {
        // The query runs only when the Single is subscribed, not when this method is called.
        return Single.fromCallable {
                database.cachedPlaySourceDao().getPlayerSources(deviceId)
            }
            .map {
                it.map { cachedSource -> PlaySourceEntityMapper.mapFromCached(cachedSource) }
            }.doOnSuccess {
                Timber.d("Get cached sources for device $deviceId: $it")
            }
    }

    /**
     * Clears all tables of the database
     */
    override fun clearDatabase(): Completable = Completable.fromAction {
        database.clearAllTables()
    }
}
