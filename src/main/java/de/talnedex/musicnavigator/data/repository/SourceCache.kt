/*
 * Persists play sources per device: one source at an index or a whole list, reads by device id,
 * and removal of one source, of a device's sources or of everything.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.PlaySourceEntity

import io.reactivex.Completable
import io.reactivex.Single

interface SourceCache {
    fun saveSource(source: PlaySourceEntity, index: Int): Completable
    fun removeSource(source: PlaySourceEntity): Completable
    fun removeDeviceSources(deviceId: String): Completable
    fun saveSourceList(sources: List<PlaySourceEntity>): Completable
    fun getPlayerSources(deviceId: String): Single<List<PlaySourceEntity>>
    fun clearDatabase(): Completable
}
