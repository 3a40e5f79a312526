/*
 * Keeps the selected player device in an RxJava BehaviorSubject and runs the device's connection,
 * status and commands around it. setCurrentDevice publishes the device, and connect opens the
 * microcontroller tunnel, whose state changes are copied back into that device. saveCurrentDevice
 * stores it in the cache, and clearDatabase and removeDevice reset it. Status arriving from the
 * tunnel is republished and also triggers power-off handling, while the fast-connect preference
 * feeds the auto-connect mode. setCurrentDevice must run before connect, saveCurrentDevice and
 * clearDatabase, because they read the current device and fail without one.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.DeviceStatusMapper
import de.talnedex.musicnavigator.data.mapper.NetworkInfoEntityMapper
import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.mapper.VolumeInfoMapper
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.repository.AdditionalTunnel
import de.talnedex.musicnavigator.data.repository.DeviceCache
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.AutoConnectMode
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    private val microcontrollerTunnel: MicrocontrollerTunnel,
    private val additionalTunnel: AdditionalTunnel,
    private val deviceRestApi: DeviceRestApi,
    private val deviceCache: DeviceCache,
    private val appSettingsRepository: AppSettingsRepository
) : DeviceRepository {

    /**
     * Latest current device. Connection-state changes, saving and removal each publish a changed
     * copy rather than mutating it, and the getters map it to the domain model.
     */
    private val currentDeviceSubject = BehaviorSubject.create<PlayerDeviceEntity>()
    /**
     * Subscription to the tunnel's connection-state stream. connect disposes it first, so only the
     * newest stream writes into the current device.
     */
    private var tunnelConnection: Disposable? = null
    /**
     * Last status received from the microcontroller. toggleSpA and toggleSpB read spA and spB from
     * it, and hasDeviceStatus reports whether any has arrived.
     */
    private val deviceStatusSubject = BehaviorSubject.create<DeviceStatusEntity>()
    /**
     * Emits the appStandby flag each time a powered-off status was handled. Being a
     * PublishSubject, it does not replay past events to late subscribers.
     */
    private val devicePoweredOffSubject = PublishSubject.create<Boolean>()
    /**
     * Emits true when the current device was deleted from the cache or the cache was cleared.
     */
    private val currentDeviceRemoved = PublishSubject.create<Boolean>()
    /**
     * Has no default, so getAutoConnectMode emits nothing until the preference has delivered its
     * first value.
     */
    private val fastConnectEnabled = BehaviorSubject.create<Boolean>()
    /**
     * Starts as false, so the auto-connect mode is UNKNOWN until setAutoConnectEnabled(true) is
     * called.
     */
    private val autoConnectEnabled = BehaviorSubject.createDefault(false)

    init {
        // Every status is republished, and only statuses with on false go on to power-off
        // handling. That handling runs only when the tunnel's master address is not 0.
        microcontrollerTunnel.deviceStatus
            .subscribeOn(Schedulers.io())
            .doOnNext { deviceStatus ->
                println("DeviceRepo: getDeviceStatus = $deviceStatus")
                // Republished before the filter, so getDeviceStatus sees both on and off states.
                deviceStatusSubject.onNext(deviceStatus)
            }
            .filter { deviceStatus -> !deviceStatus.on }
            .flatMapCompletable { deviceStatus ->
                microcontrollerTunnel.masterAddress()
                    .filter { address -> address != 0 }
                    .flatMapCompletable { handleDevicePowerOff(deviceStatus.appStandby) }
            }
            .subscribe()

        // Mirrors the fast-connect preference into fastConnectEnabled for getAutoConnectMode.
        appSettingsRepository.isFastConnect()
            .subscribeOn(Schedulers.io())
            .doOnNext { fastPref ->
                println("DeviceRepo: setAutoConnectState/ fastPref = $fastPref")
                fastConnectEnabled.onNext(fastPref)
            }
            .subscribe()
    }

    /**
     * With appStandby false, both tunnels are disconnected and 500 ms pass before the flag is
     * emitted. With appStandby true, the flag is emitted at once. Example: appStandby false runs
     * disconnect, waits 500 ms, then emits false.
     */
    private fun handleDevicePowerOff(appStandby: Boolean): Completable {
        println("DeviceRepo: handleDevicePoweredOff")
        // defer makes the choice when the Completable is subscribed, not when it is built.
        return Completable.defer {
            if (!appStandby) {
                disconnect().delay(500, TimeUnit.MILLISECONDS)
            } else {
                Completable.complete()
            }
        }.doOnComplete {
            devicePoweredOffSubject.onNext(appStandby)
        }
    }

    /**
     * Keeps the existing entity when isSameDevice matches, so its connectionState and setup
     * survive. Either way the result is published, but last usage is saved only for set-up
     * devices; otherwise the filter leaves nothing and the Completable simply completes.
     */
    override fun setCurrentDevice(device: PlayerDevice): Completable {
        return Single.just(PlayerDeviceMapper.mapToEntity(device))
            .map { deviceEntity ->
                if (isSameDevice(deviceEntity)) {
                    // isSameDevice returns true only when a current value exists, so this value is
                    // present.
                    currentDeviceSubject.value!!
                } else {
                    deviceEntity
                }
            }
            .doOnSuccess { deviceEntity ->
                println("DeviceRepo: setCurrentDevice: $deviceEntity")
                currentDeviceSubject.onNext(deviceEntity)
            }
            .filter { it.setup }
            .flatMapCompletable { deviceCache.saveLastUsage(it) }
    }

    override fun getCurrentDeviceRemoved(): Observable<Boolean> {
        return currentDeviceRemoved
    }

    /**
     * Matches on uuid, ip and friendlyName, and only while the current device is not DISCONNECTED.
     * Example: equal fields but DISCONNECTED returns false, so the new entity replaces the old
     * one.
     */
    private fun isSameDevice(device: PlayerDeviceEntity): Boolean {
        if (currentDeviceSubject.value != null) {
            return device.uuid == currentDeviceSubject.value?.uuid &&
                    device.ip == currentDeviceSubject.value?.ip &&
                    device.friendlyName == currentDeviceSubject.value?.friendlyName &&
                    (currentDeviceSubject.value?.connectionState ?: null) != ConnectionStateEntity.DISCONNECTED
        }
        return false
    }

    override fun getCurrentDevice(): Observable<PlayerDevice> {
        return currentDeviceSubject.map { PlayerDeviceMapper.mapFromEntity(it) }
    }


    /**
     * All work happens on subscription. It completes once the tunnel is started, without waiting
     * for a connection; the states arrive later through currentDeviceSubject.
     */
    override fun connect(): Completable {
        return Completable.fromAction {
            tunnelConnection?.dispose()

            if (currentDeviceSubject.value == null) {
                // Thrown inside fromAction, so it reaches the subscriber as an onError.
                throw IllegalStateException("Current device must be set before connect()")
            }
            val deviceSub = currentDeviceSubject.value!!
            println("DeviceRepo: connect connectionState = ${deviceSub.connectionState}")

            // Fast discovery is used unless the last state was BROKEN, which forces the slower
            // path.
            tunnelConnection = microcontrollerTunnel.connect(
                ip = deviceSub.ip,
                isFastDiscovery = deviceSub.connectionState != ConnectionStateEntity.BROKEN
            ).subscribe { newState ->
                currentDeviceSubject.onNext(currentDeviceSubject.value!!.copy(connectionState = newState))
            }

            additionalTunnel.setup(currentDeviceSubject.value!!.ip)
        }
    }

    /**
     * The additional tunnel is disconnected only after the microcontroller disconnect completes.
     * An error in the first one skips the second.
     */
    override fun disconnect(): Completable {
        return microcontrollerTunnel.disconnect()
            .andThen(additionalTunnel.disconnect())
    }

    override fun getConnectionError(): Observable<Throwable> {
        return microcontrollerTunnel.connectionError
    }

    /**
     * Marks the current device as set up and saves it. The change is published only after the save
     * completes, so subscribers never see setup = true for an unsaved device.
     */
    override fun saveCurrentDevice(): Completable {
        return Single.just(currentDeviceSubject.value)
            .map { it.copy(setup = true) }
            .flatMapCompletable { device ->
                deviceCache.savePlayer(device)
                    .doOnComplete {
                        currentDeviceSubject.onNext(device)
                    }
            }
    }

    override fun getSavedDevices(): Single<List<PlayerDevice>> {
        return deviceCache.getAllPlayers()
            .map { entities -> entities.map { PlayerDeviceMapper.mapFromEntity(it) } }
    }

    override fun getLastConnectedDevice(): Single<PlayerDevice> {
        return deviceCache.getLastPlayer()
            .map { PlayerDeviceMapper.mapFromEntity(it) }
    }

    override fun getDeviceStatus(): Observable<DeviceStatus> {
        return deviceStatusSubject.map { DeviceStatusMapper.mapFromEntity(it) }
    }

    override fun hasDeviceStatus(): Single<Boolean> {
        // Checked once, when this method is called, not when the Single is subscribed.
        return Single.just(deviceStatusSubject.hasValue())
    }

    /**
     * Carries the appStandby value of each handled power-off rather than an on/off state.
     */
    override fun getDevicePowerState(): Observable<Boolean> {
        return devicePoweredOffSubject
    }

    // Commands
    override fun togglePower(): Completable = microcontrollerTunnel.togglePower()

    override fun getVolume(): Observable<VolumeInfo> {
        return microcontrollerTunnel.volumeInfo.map { VolumeInfoMapper.mapFromEntity(it) }
    }

    override fun setVolume(level: Int): Completable = microcontrollerTunnel.setVolume(level)

    override fun volumeUp(): Completable = microcontrollerTunnel.volumeUp()

    override fun volumeDown(): Completable = microcontrollerTunnel.volumeDown()

    override fun toggleMute(): Completable = microcontrollerTunnel.mute()

    /**
     * Inverts speaker A from the last known status. It completes without sending anything if no
     * status has arrived yet.
     */
    override fun toggleSpA(): Completable = deviceStatusSubject.value?.let { deviceStatus ->
        if (deviceStatus.spA) {
            microcontrollerTunnel.turnSpAOff()
        } else {
            microcontrollerTunnel.turnSpAOn()
        }
    } ?: Completable.complete()

    /**
     * Same as toggleSpA, for speaker B's spB flag.
     */
    override fun toggleSpB(): Completable = deviceStatusSubject.value?.let { deviceStatus ->
        if (deviceStatus.spB) {
            microcontrollerTunnel.turnSpBOff()
        } else  {
            microcontrollerTunnel.turnSpBOn()
        }
    } ?: Completable.complete()

    override fun turnSpAOn(): Completable = microcontrollerTunnel.turnSpAOn()

    override fun turnSpAOff(): Completable = microcontrollerTunnel.turnSpAOff()

    override fun turnSpBOn(): Completable = microcontrollerTunnel.turnSpBOn()

    override fun turnSpBOff(): Completable = microcontrollerTunnel.turnSpBOff()

    /**
     * After the cache is cleared, it signals removal and republishes the current device as not set
     * up and DISCONNECTED. This needs a current device to be set.
     */
    override fun clearDatabase(): Completable {
        return deviceCache.clearDatabase()
            .andThen(Completable.fromAction {
                currentDeviceRemoved.onNext(true)
                currentDeviceSubject.onNext(
                    currentDeviceSubject.value!!.copy(
                        setup = false,
                        connectionState = ConnectionStateEntity.DISCONNECTED
                    )
                )
            })
    }

    /**
     * The current device is reset only when the deleted id equals its uuid. Deleting any other
     * device only changes the cache.
     */
    override fun removeDevice(deviceId: String): Completable {
        return deviceCache.deletePlayer(deviceId)
            .andThen(Completable.fromAction {
                if (deviceId == currentDeviceSubject.value?.uuid) {
                    currentDeviceRemoved.onNext(true)
                    currentDeviceSubject.onNext(
                        currentDeviceSubject.value!!.copy(
                            setup = false,
                            connectionState = ConnectionStateEntity.DISCONNECTED
                        )
                    )
                }
            })
    }

    override fun addFavorite(): Completable {
        return Completable.complete()
    }

    override fun removeFavorite(sourceId: Int, presetNo: Int): Completable {
        println("deviceRepo: ContextMenu: removeFavorite $sourceId, presetNo = $presetNo")
        return microcontrollerTunnel.removePreset(sourceId, presetNo)
    }

    /**
     * Emits once both flags have values, and again on every change. Example: auto true and fast
     * false gives DISCOVERY, while auto false gives UNKNOWN whatever fast is.
     */
    override fun getAutoConnectMode(): Observable<AutoConnectMode> {
        return Observable.combineLatest(autoConnectEnabled, fastConnectEnabled,
            BiFunction<Boolean, Boolean, AutoConnectMode> { autoConnect, fastConnect ->
                if (autoConnect) {
                    if (fastConnect) AutoConnectMode.FAST else AutoConnectMode.DISCOVERY
                }
                else {
                    AutoConnectMode.UNKNOWN
                }
            })
    }

    /**
     * Takes effect on subscription; getAutoConnectMode then re-emits with the new flag.
     */
    override fun setAutoConnectEnabled(enabled: Boolean): Completable {
        return Completable.fromAction {
            println("DeviceRepo: setAutoConnectEnabled $enabled")
            autoConnectEnabled.onNext(enabled)
        }
    }

    /**
     * Takes the current device's latest value, or waits for the first one if none is set yet, then
     * queries the REST API at its ip.
     */
    override fun getAvailableNetworks(): Single<List<NetworkInfo>> {
        return currentDeviceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .firstOrError()
            .flatMap {
                println("DeviceRepo: DeviceRestApi getNetworks")
                deviceRestApi.getNetworkInterfaces(it.ip)
            }
            .map { networks -> networks.map { NetworkInfoEntityMapper.mapFromEntity(it) } }
    }

    /**
     * Sends the configuration to the REST API at the current device's ip, using the same
     * first-value lookup as getAvailableNetworks.
     */
    override fun saveNetworkConfiguration(network: NetworkInfo): Completable {
        return currentDeviceSubject.toFlowable(BackpressureStrategy.LATEST)
            .firstOrError()
            .flatMapCompletable {
                deviceRestApi.setNetworkConfiguration(it.ip, NetworkInfoEntityMapper.mapToEntity(network))
            }
    }

}
