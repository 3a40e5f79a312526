/*
 * Stores device settings in a DevicesDatabase and reads them back through its cached-settings DAO,
 * mapping between SettingEntity and CachedSetting with SettingCacheMapper. Saves turn a list of
 * entities into one batch that goes to a single DAO write. Reads take Single or Flowable streams
 * from the DAO and map each row on emission. Saves and deletes are wrapped in Completables, so the
 * DAO runs only when something subscribes, and again on each new subscription.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.mapper.SettingCacheMapper
import de.talnedex.musicnavigator.cache.model.CachedSetting
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class DeviceSettingsCacheImpl @Inject constructor(
        private val settingsDatabase: DevicesDatabase
): DeviceSettingsCache {

    /**
     * Each entity is mapped on its own, then toList gathers the results so the DAO gets one
     * saveSettings call; an empty input still emits an empty list and reaches the DAO.
     */
    override fun saveSettings(list: List<SettingEntity>): Completable =
            Observable.fromIterable(list)
                    .map { SettingCacheMapper.mapToCashed(it) }
                    .toList()
                    .flatMapCompletable(this::saveCachedSettings)

    /**
     * The DAO's row list is flattened, mapped and gathered again, keeping the DAO's order; no
     * matching ids gives an empty list.
     */
    override fun getSettingsByIds(
            deviceId: String, source: Int, ids: List<Int>
    ): Single<List<SettingEntity>> =
            settingsDatabase.cachedSettingsDao().getSettingsByIds(deviceId, source, ids)
                    .flatMapObservable { Observable.fromIterable(it) }
                    .map { SettingCacheMapper.mapFromCached(it) }
                    .toList()

    override fun getSettings(
        deviceId: String, parent: Int, source: Int
    ): Flowable<List<SettingEntity>> {
        Timber.v("getSettings: deviceId = $deviceId, parent = $parent")
        // The whole row list is remapped on every emission from the DAO.
        return settingsDatabase.cachedSettingsDao()
                .getSettings(deviceId, parent, source)
                .map { it.map { SettingCacheMapper.mapFromCached(it) } }
    }

    /**
     * One entity is emitted for each row the DAO's Flowable emits.
     */
    override fun getSettingRow(
            deviceId: String, rowId: Int, source: Int
    ): Flowable<SettingEntity> =
            settingsDatabase.cachedSettingsDao().getSetting(deviceId, rowId, source)
                    .doOnNext { Timber.v("getSettings: row found for id $rowId: $it") }
                    .map { SettingCacheMapper.mapFromCached(it) }

    /**
     * Unlike the other reads, this query takes no source; distinctUntilChanged compares the mapped
     * lists with equals and drops repeats.
     */
    override fun getSettingsForSection(
            deviceId: String, parent: Int, from: Int, to: Int
    ): Flowable<List<SettingEntity>> =
            settingsDatabase.cachedSettingsDao()
                    .getSettingsForSection(deviceId, parent, from, to)
                    .map { it.map { SettingCacheMapper.mapFromCached(it) } }
                    .distinctUntilChanged()
                    .doOnNext { Timber.v("getSettingsForSection: $it") }

    /**
     * Nothing is dropped until subscription.
     */
    override fun clearDatabase() =
            Completable.fromAction {
                settingsDatabase.cachedSettingsDao().dropTable()
            }

    override fun clearDeviceSettings(deviceId: String): Completable =
            Completable.fromAction {
                settingsDatabase.cachedSettingsDao().deleteDeviceSettings(deviceId)
            }

    override fun clearDeviceSourceSettings(
            deviceId: String,
            source: Int
    ): Completable =
            Completable.fromAction {
                settingsDatabase.cachedSettingsDao().deleteDeviceSourceSettings(deviceId, source)
            }

    /**
     * The log and the delete both run on each subscription; the whole sources set goes to the DAO
     * in one call.
     */
    override fun clearSettingsWithoutSource(
            deviceId: String,
            sources: Set<Int>
    ) =
            Completable.fromAction {
                Timber.v("clearSettingsWithoutSource: device = $deviceId, sources = $sources")
                settingsDatabase.cachedSettingsDao().deleteSettingsWithoutSources(deviceId, sources)
            }

    /**
     * The Completable is built without touching the DAO; the write runs on the subscriber's
     * thread.
     */
    private fun saveCachedSettings(list: List<CachedSetting>) =
            settingsDatabase.run {
                Completable.fromAction {
                    cachedSettingsDao().saveSettings(list)
                }
            }

}
