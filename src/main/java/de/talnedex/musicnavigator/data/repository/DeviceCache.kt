/*
 * Persistence for known player devices: save, list, delete by uuid or clear everything, plus
 * tracking the last-used player through saveLastUsage and getLastPlayer.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity

import io.reactivex.Completable
import io.reactivex.Single

interface DeviceCache {
    fun savePlayer(device: PlayerDeviceEntity): Completable
    fun getLastPlayer(): Single<PlayerDeviceEntity>
    fun getAllPlayers(): Single<List<PlayerDeviceEntity>>
    fun saveLastUsage(device: PlayerDeviceEntity): Completable
    fun clearDatabase(): Completable
    fun deletePlayer(uuid: String): Completable
}
