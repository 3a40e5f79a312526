/*
 * Declares the device control contract: connection, device selection and storage, network setup,
 * favorites, volume, power and the paired SpA and SpB commands. Reads of changing state return
 * Observable streams and one-off queries return Single. Every command returns Completable, so
 * callers learn only whether it completed or failed.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.AutoConnectMode
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.VolumeInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DeviceRepository {
    /**
     * Connection errors come as their own stream, apart from the error path of the Completable
     * that connect returns.
     */
    fun getConnectionError(): Observable<Throwable>
    fun connect(): Completable
    fun disconnect(): Completable
    fun getCurrentDevice(): Observable<PlayerDevice>
    fun getCurrentDeviceRemoved(): Observable<Boolean>
    fun setCurrentDevice(device: PlayerDevice): Completable
    fun removeDevice(deviceId: String): Completable
    /**
     * hasDeviceStatus answers once with a Boolean, while getDeviceStatus is a stream of
     * DeviceStatus values.
     */
    fun hasDeviceStatus(): Single<Boolean>
    fun getDeviceStatus(): Observable<DeviceStatus>
    fun getLastConnectedDevice(): Single<PlayerDevice>
    fun getSavedDevices(): Single<List<PlayerDevice>>
    fun clearDatabase(): Completable
    fun saveNetworkConfiguration(network: NetworkInfo): Completable
    /**
     * SpA and SpB each get the same three commands: explicit on, explicit off and toggle.
     */
    fun turnSpAOn(): Completable
    fun turnSpAOff(): Completable
    fun toggleSpA(): Completable
    fun turnSpBOn(): Completable
    fun turnSpBOff(): Completable
    fun toggleSpB(): Completable
    fun addFavorite(): Completable
    /**
     * Removal names a favorite by source id and preset number, while addFavorite takes no
     * arguments.
     */
    fun removeFavorite(sourceID: Int, presetNo: Int): Completable
    fun volumeUp(): Completable
    fun volumeDown(): Completable
    fun getVolume(): Observable<VolumeInfo>
    fun setVolume(volume: Int): Completable
    fun toggleMute(): Completable
    fun getAutoConnectMode(): Observable<AutoConnectMode>
    fun getAvailableNetworks(): Single<List<NetworkInfo>>
    fun setAutoConnectEnabled(enabled: Boolean): Completable
    fun saveCurrentDevice(): Completable
    fun getDevicePowerState(): Observable<Boolean>
    fun togglePower(): Completable
}
