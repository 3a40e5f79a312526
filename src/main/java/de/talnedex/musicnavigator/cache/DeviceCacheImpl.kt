/*
 * Stores player devices in DevicesDatabase through a single DAO, converting with
 * PlayerDeviceEntityMapper in both directions. Every method returns a lazy Completable or Single,
 * so the DAO runs only on subscription, on the subscriber's thread.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.mapper.PlayerDeviceEntityMapper
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.repository.DeviceCache
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class DeviceCacheImpl @Inject constructor(private val database: DevicesDatabase) : DeviceCache {

    override fun savePlayer(device: PlayerDeviceEntity) : Completable {
        return Completable.fromAction {
            val cachedDevice = PlayerDeviceEntityMapper.mapToCached(device)

            Timber.d("Cache player: $cachedDevice")

            database.cachedPlayerDeviceDao().savePlayer(cachedDevice)
        }
    }

    /**
     * If the DAO returns null, fromCallable ends the Single with an error rather than a value.
     */
    override fun getLastPlayer(): Single<PlayerDeviceEntity> {
        return Single.fromCallable {
            database.cachedPlayerDeviceDao().getLastPlayer()
        }
            .map { PlayerDeviceEntityMapper.mapFromCached(it) }
            .doOnSuccess { Timber.d("Last cached player: $it") }
    }


    override fun getAllPlayers(): Single<List<PlayerDeviceEntity>> {
        return Single.fromCallable {
            database.cachedPlayerDeviceDao().getAllPlayers()
        }
            .map { it.map { PlayerDeviceEntityMapper.mapFromCached(it) } }
            .doOnSuccess { Timber.d("Get cached players: $it") }
    }

    override fun saveLastUsage(device: PlayerDeviceEntity) : Completable {
        return Completable.fromAction {
            val cachedDevice = PlayerDeviceEntityMapper.mapToCached(device)

            Timber.d("saveLastUsage: $cachedDevice")

            // Only uuid, friendlyName, ip and lastUsageTimestamp reach the DAO, and the other
            // mapped fields are dropped. savePlayer, by contrast, hands over the whole cached
            // object.
            database.cachedPlayerDeviceDao().saveLastUsage(cachedDevice.uuid,
                cachedDevice.friendlyName, cachedDevice.ip, cachedDevice.lastUsageTimestamp)
        }
    }

    override fun clearDatabase(): Completable {
        return Completable.fromAction {
            database.clearAllTables()
        }
    }

    /**
     * The delete is keyed by uuid alone, so no mapping is needed.
     */
    override fun deletePlayer(uuid: String) : Completable
    {
        return Completable.fromAction {
            database.cachedPlayerDeviceDao().deletePlayer(uuid)
        }
    }

}
