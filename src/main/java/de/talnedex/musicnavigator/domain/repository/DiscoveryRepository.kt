/*
 * Declares control of device discovery: start, stop, restore the last servers, and set or observe
 * the mode. Players and media servers are RxJava Observables of whole lists. Network listeners are
 * registered and unregistered as a pair, and the network type and name come as Flowables.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.DiscoveryMode
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.ServerDevice
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager.NetworkType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Finds players and media servers on the network and follows the network the phone is on.
 */
interface DiscoveryRepository {
    fun startDiscovery(): Completable
    fun stopDiscovery(): Completable
    fun restoreLastServers(): Completable
    fun getPlayers(): Observable<List<PlayerDevice>>
    fun getMediaServers(): Observable<List<ServerDevice>>
    /**
     * Removes one player, given as a PlayerDevice.
     */
    fun removePlayer(player: PlayerDevice): Completable
    fun setDiscoveryMode(mode: DiscoveryMode): Completable
    fun getDiscoveryMode(): Observable<DiscoveryMode>
    fun registerNetworkListeners(): Completable
    fun unregisterNetworkListeners(): Completable
    fun getNetworkType(): Flowable<NetworkType>
    fun getNetworkName(): Flowable<String>
}
