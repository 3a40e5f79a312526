/*
 * Keeps a live list of UPnP media renderers and servers seen on the network and exposes filtered
 * views of it, along with the discovery mode and the current network name and type. startDiscovery
 * subscribes to device events; handleDevice merges each one into discoveredDevices and publishes a
 * copy through discoveredDevicesSubject, which getPlayers and getMediaServers map to domain
 * models. A timer drops servers that have lost too many answers and then sends a new search; an
 * error in that chain restarts discovery. getNetworkType and getNetworkName emit nothing until
 * registerNetworkListeners has fed their subjects.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.DiscoveryModeMapper
import de.talnedex.musicnavigator.data.mapper.UpnpDeviceMapper
import de.talnedex.musicnavigator.data.model.DiscoveryModeEntity
import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.domain.model.DiscoveryMode
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.ServerDevice
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager.NetworkType

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * A null playerManufacturer turns off the manufacturer filter in getPlayers, and
 * supportedPlayerPredicate is consulted only while the discovery mode filters players.
 */
class DiscoveryRepositoryImpl @Inject constructor(
    private val discovery: UpnpDiscovery,
    private val playerManufacturer: String?,
    private val supportedPlayerPredicate: (UpnpDeviceEntity) -> Boolean,
    private val wifiConnectionManager: WifiConnectionManager
) : DiscoveryRepository {

    /**
     * Stays null until the first startDiscovery, and stopDiscovery clears it without setting it
     * back to null.
     */
    private var discoveryDisposable: CompositeDisposable? = null
    /**
     * Entries are unique by uuid because addDevice replaces an entry with the same uuid, while
     * remove() in handleDevice and removePlayer matches by equals.
     */
    private val discoveredDevices = LinkedList<UpnpDeviceEntity>()
    /**
     * Always receives a toList() copy, so subscribers never see later changes to
     * discoveredDevices; it has no initial value, so nothing is emitted before the first device
     * event or stop.
     */
    private val discoveredDevicesSubject = BehaviorSubject.create<List<UpnpDeviceEntity>>()
    /**
     * Starts with a value, so isDeviceSupported can read a mode before setDiscoveryMode is ever
     * called.
     */
    private var discoveryMode: BehaviorSubject<DiscoveryModeEntity> = BehaviorSubject.createDefault(DiscoveryModeEntity(true))

    /**
     * Replaced on every registration, because a disposed CompositeDisposable disposes anything
     * added to it straight away.
     */
    private var networkSubscriptions: CompositeDisposable = CompositeDisposable()
    private val networkTypeSubject = BehaviorSubject.create<NetworkType>()
    private val networkNameSubject = BehaviorSubject.create<String>()

    override fun startDiscovery(): Completable =
        Completable.fromAction {

            // Disposing the previous subscriptions first means a second startDiscovery does not
            // leave two listeners and two timers running.
            discoveryDisposable?.clear()
            discoveryDisposable = CompositeDisposable()

                discoveryDisposable?.add(discovery.discovery(DEVICE_TYPES)
                        .filter { DEVICE_TYPES.contains(it.type) }
                        .subscribe {
                            handleDevice(it)
                        })

    // The first tick comes after 550 ms and later ticks every SEARCH_INTERVAL ms (120000, two
    // minutes); each tick finishes the lost-answer check before it sends the search.
    discoveryDisposable?.add(Flowable.interval(550, SEARCH_INTERVAL, TimeUnit.MILLISECONDS)
        .flatMapCompletable {
            checkDeviceAnswers()
                .andThen(discovery.sendSearch(DEVICE_TYPES))
        }
        .subscribe(
            { /* ok */ },
            { e ->
                e.printStackTrace()
                println("DiscoveryRepo: search error: $e")
                // An error ends the interval chain, so the whole setup is torn down and rebuilt
                // rather than left without searches.
                restartDiscovery()
            }
        )
    )

    }

    /**
     * Stops, waits 500 ms, then starts again; the returned Disposable is not kept, so this
     * sequence cannot be cancelled.
     */
    private fun restartDiscovery() {
        stopDiscovery()
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(startDiscovery())
            .subscribe()
    }

    override fun stopDiscovery(): Completable =
        Completable.fromAction {
            discoveryDisposable?.clear()
            // Publishing the emptied list makes getPlayers and getMediaServers emit empty lists
            // after a stop.
            discoveredDevices.clear()
            discoveredDevicesSubject.onNext(discoveredDevices.toList())
        }

    /**
     * Passes the uuids of known servers to addDevices; when there are none, the Maybe left by
     * filter is empty and the Completable completes without calling addDevices.
     */
    override fun restoreLastServers(): Completable =
        discovery.getDiscoveredDevices()

            // flatten to single items
            .flattenAsFlowable { it }

            // filter media servers only
            .filter { it.type == "MediaServer" }

            // map to list
            .toList()

            .doOnSuccess {
                val devicesString = it.joinToString { device ->
                    "(${device.friendlyName}, ${device.answersLost})"
                }
                println("DiscoveryRepo: restoreLastServers: $devicesString")
            }
            .map { it.map { device -> device.uuid } }

            // filter empty
            .filter { it.isNotEmpty() }

            // add devices
            .flatMapCompletable { discovery.addDevices(it) }

            .doOnComplete {
                println("DiscoveryRepo: restoreLastServers complete")
            }

    /**
     * Each snapshot passes three filters in order: renderer type, exact manufacturer match
     * (skipped when playerManufacturer is null), then isDeviceSupported. The mode is read per
     * snapshot, so a mode change shows up only with the next device change.
     */
    override fun getPlayers(): Observable<List<PlayerDevice>> =
        discoveredDevicesSubject
            .map { devices: List<UpnpDeviceEntity> ->

                // filter players
                devices.filter { device -> device.type == PLAYER_DEVICE_TYPE }

                    // filter by manufacturer
                    .filter { playerManufacturer==null || it.manufacturer == playerManufacturer }

                    // filter by supported players
                    .filter { isDeviceSupported(it) }

                    // map to domain model
                    .map(UpnpDeviceMapper::mapFromPlayerEntity)
            }

    override fun getMediaServers(): Observable<List<ServerDevice>> =
        discoveredDevicesSubject
            .map { devices: List<UpnpDeviceEntity> ->

                devices.filter { device -> device.type == SERVER_DEVICE_TYPE }
                    .map(UpnpDeviceMapper::mapFromServerEntity)
            }

    /**
     * The player is mapped back to an entity and removed by equality; if no entry is equal, the
     * list is unchanged but a snapshot is still published.
     */
    override fun removePlayer(player: PlayerDevice): Completable =
        Completable.fromAction {
            discoveredDevices.remove(UpnpDeviceMapper.mapToPlayerEntity(player))
            discoveredDevicesSubject.onNext(discoveredDevices.toList())
        }

    override fun setDiscoveryMode(mode: DiscoveryMode): Completable =
        Completable.fromAction {
            discoveryMode.onNext(DiscoveryModeMapper.mapToEntity(mode))
        }

    override fun getDiscoveryMode(): Observable<DiscoveryMode> =
        discoveryMode.map(DiscoveryModeMapper::mapFromEntity)

    /**
     * Old subscriptions are disposed before the connectivity listener is registered again, so
     * repeated calls keep only one pair of subscriptions.
     */
    override fun registerNetworkListeners(): Completable =
        Completable.fromAction {

            // release net subscriptions
            networkSubscriptions.dispose()

            // recreate subscriptions
            networkSubscriptions = CompositeDisposable()

            wifiConnectionManager.registerConnectivityListener()

            // listen network names
            networkSubscriptions.add(
                wifiConnectionManager.getNetworkChange()
                    .subscribe(
                        { newNetworkName ->
                            networkNameSubject.onNext(newNetworkName)
                        },
                        { e ->
                            println("DiscoveryRepo: listenNetworkName: error: $e")
                        },
                        { /* complete */ }
                    )
            )

            // listen network types
            networkSubscriptions.add(
                wifiConnectionManager.getNetworkTypeChange()
                    .subscribe(
                        { networkType ->
                            networkTypeSubject.onNext(networkType)
                        },
                        { e ->
                            println("DiscoveryRepo: listenNetworkType: error: $e")
                        },
                        { /* complete */ }
                    )
            )
        }

    /**
     * Disposing is enough here because the next registration creates a fresh container; the
     * subjects keep their last values for later subscribers.
     */
    override fun unregisterNetworkListeners(): Completable =
        Completable.fromAction {

            // stop subscriptions
            networkSubscriptions.dispose()

            wifiConnectionManager.unregisterConnectivityListener()
        }

    /**
     * LATEST drops intermediate values for a slow subscriber and keeps only the newest network
     * type.
     */
    override fun getNetworkType(): Flowable<NetworkType> =
        networkTypeSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getNetworkName(): Flowable<String> =
        networkNameSubject.toFlowable(BackpressureStrategy.LATEST)

    // check media servers for lost answers count. If a server has lost 'LOST_ANSWERS_COUNT' answers or more, then remove it
    private fun checkDeviceAnswers(): Completable =
        discovery.incrementDevicesAnswerCount()

            // get discovered devices
            .andThen(Single.defer { discovery.getDiscoveredDevices() })

            // flatten to single items
            .flattenAsFlowable { it }

            // filter media servers only
            .filter { it.type == SERVER_DEVICE_TYPE }

            // filter answers count
            .filter { it.answersLost >= LOST_ANSWERS_COUNT }

            // map to list
            .toList()

            .doOnSuccess {
                // Only servers whose answersLost is at least LOST_ANSWERS_COUNT reach this point.
                // With 3, a server at 2 stays and one at 3 is logged and removed; renderers are
                // never aged here.
                val devicesString = it.joinToString { device ->
                    "(${device.friendlyName}, ${device.answersLost})"
                }
                println("DiscoveryRepo: checkDeviceAnswers: $devicesString")
            }

            .map { it.map { device -> device.uuid } }

            // filter empty
            .filter { it.isNotEmpty() }

            // remove devices
            .flatMapCompletable { uuids -> discovery.removeDevices(uuids) }

    /**
     * A removed device is matched by equals, any other device is upserted by uuid, and in both
     * cases subscribers get a fresh copy.
     */
    private fun handleDevice(device: UpnpDeviceEntity) {

        if (device.removed)
            discoveredDevices.remove(device)
        else
            addDevice(device)

        discoveredDevicesSubject.onNext(discoveredDevices.toList())
    }

    /**
     * Keeps the position of an existing entry. For example, with [A, B] an update for B's uuid
     * gives [A, B'], and a new C gives [A, B, C].
     */
    private fun addDevice(device: UpnpDeviceEntity) {

        // find device to replace
        val index = discoveredDevices.indexOfFirst { it.uuid == device.uuid }

        // insert if not present
        if (index==-1)
            discoveredDevices.add(device)

        // replace if present already
        else
            discoveredDevices[index] = device
    }

    /**
     * Returns true for every device only when the current mode has filterPlayers off; otherwise
     * the injected predicate decides.
     */
    private fun isDeviceSupported(device: UpnpDeviceEntity): Boolean {
        val mode = discoveryMode.value
        return if (mode!=null && !mode.filterPlayers)
            true
        else
            supportedPlayerPredicate.invoke(device)
    }

    companion object {
        /**
         * Compared with >=, so a server is removed on its third lost answer.
         */
        const val LOST_ANSWERS_COUNT = 3

        const val PLAYER_DEVICE_TYPE = "MediaRenderer"
        const val SERVER_DEVICE_TYPE = "MediaServer"
        val DEVICE_TYPES = arrayOf(PLAYER_DEVICE_TYPE, SERVER_DEVICE_TYPE)
        /**
         * Milliseconds between searches after the first one.
         */
        const val SEARCH_INTERVAL = 120000L
    }
}
