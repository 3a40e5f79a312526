package de.talnedex.musicnavigator.upnp.discovery

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection
import de.talnedex.musicnavigator.upnp.mapper.UpnpDeviceEntityMapper

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.message.header.UDADeviceTypeHeader
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.types.UDADeviceType
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry

import timber.log.Timber

class UpnpDiscoveryImpl @Inject constructor(private val serviceConnection: UpnpServiceConnection) :
        UpnpDiscovery {

    /**
     * Guarded by devicesLock, and holds at most one entry per uuid.
     */
    private val discoveredDevices = ArrayList<RemoteDeviceEntity>()

    // Object used to synchronize the list of discovered devices
    private val devicesLock = Object()

    // Discovery streams subscribed and not yet cancelled
    private val discoveryStreams = AtomicInteger()

    /** @see [UpnpDiscovery.discovery] */
    override fun discovery(deviceTypes: Array<String>): Flowable<UpnpDeviceEntity> {
        // Each subscription gets its own listener and emitter, so cancelling one discovery stream
        // leaves the others registered.
        val registryListener = DeviceRegistryListener()
        Timber.v("discovery: ")
        return serviceConnection.bind()
            .toFlowable()
            .flatMap { registerDeviceListener(it, registryListener)
                            .doOnSubscribe { discoveryStreams.incrementAndGet() }
                            .doOnCancel {
                                // On cancel, the listener is detached; the last stream cancelled
                                // also unbinds. The unbind result is subscribed to but never observed.
                                it.registry.removeListener(registryListener)
                                if (discoveryStreams.decrementAndGet() == 0) serviceConnection.unbind()
                                    .subscribe() // TODO: handle when unbind fails
                            }}
            .filter { it.type in deviceTypes }
    }

    /** @see [UpnpDiscovery.sendSearch] */
    override fun sendSearch(deviceTypes: Array<String>): Completable {
        return serviceConnection.bind()
            .flatMapCompletable {
                // The search runs only after the service is bound and the Completable is
                // subscribed.
                Completable.fromAction {
                    Timber.v("sendSearch: ")
                    search(it, deviceTypes)
                }
            }
    }

    /** @see [UpnpDiscovery.getDiscoveredDevices] */
    override fun getDiscoveredDevices(): Single<List<UpnpDeviceEntity>> {
        // The list is mapped under the lock when this method is called, not when the Single is
        // subscribed, so later changes are not seen by it.
        val deviceList = synchronized(devicesLock) {
            discoveredDevices.map(UpnpDeviceEntityMapper::mapFromRemoteEntity)
        }
        return Single.just(deviceList)
    }

    /** @see [UpnpDiscovery.incrementDevicesAnswerCount] */
    override fun incrementDevicesAnswerCount(): Completable {
        // Every tracked device gets one more lost answer per call. The count only returns to 0
        // when the registry reports that device as updated.
        return Completable.fromAction {
            synchronized(devicesLock) {
                discoveredDevices.forEach {
                    with(it){
                        answersLost++
                    }
                }
            }
        }
    }

    /** @see [UpnpDiscovery.addDevices] */
    override fun addDevices(uuids: List<String>): Completable {
        Timber.v("addDevices: ")
        return serviceConnection.bind()
            .flatMapCompletable {
                Completable.fromAction {
                    synchronized(devicesLock) {
                        // Only uuids still present in the local list are handed back to the
                        // registry. Unknown uuids are skipped.
                        uuids.forEach { uuid ->
                            val removeDevice = discoveredDevices.find { it.uuid == uuid }
                            if (removeDevice != null) {
                                Timber.v("addDevice: ${removeDevice.remoteDevice.details.friendlyName}")
                                it.registry.addDevice(removeDevice.remoteDevice)
                            }
                        }
                    }
                }
            }
    }

    /** @see [UpnpDiscovery.removeDevices] */
    override fun removeDevices(uuids: List<String>): Completable {
        Timber.v("removeDevices: ")
        return serviceConnection.bind()
            .flatMapCompletable {
                Completable.fromAction {
                    synchronized(devicesLock) {
                        uuids.forEach { uuid ->
                            val removeDevice = discoveredDevices.find { it.uuid == uuid }
                            if (removeDevice != null) {
                                Timber.v("remove: ${removeDevice.remoteDevice.details.friendlyName}")
                                it.registry.removeDevice(removeDevice.remoteDevice.identity.udn)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Send search for all devices and services of the deviceTypes.
     *
     * @param upnpService The upnp service which is used to get the control point.
     * @param deviceTypes Array of deviceTypes to search.
     */
    private fun search(upnpService: AndroidUpnpService, deviceTypes: Array<String>) {
        Timber.v("search: [${deviceTypes.joinToString()}]")
        deviceTypes.forEach {
            // Each type is searched as device type version 1. An empty array sends no search.
            upnpService.controlPoint.search(UDADeviceTypeHeader(UDADeviceType(it, 1)))
        }
    }

    /**
     * Register the [DeviceRegistryListener] and emit events of added or removed devices.
     *
     * @param upnpService The upnp service which is used to get the registry.
     * @param deviceRegistryListener Listener for discovery changes on the server side.
     */
    private fun registerDeviceListener(upnpService: AndroidUpnpService,
                                  deviceRegistryListener: DeviceRegistryListener): Flowable<UpnpDeviceEntity> {
            // BUFFER queues every registry event without bound until the subscriber requests it.
            // Devices already in the registry are only counted here and are not emitted, so only
            // later add and remove events reach the subscriber.
            return Flowable.create({
                val registry = upnpService.registry
                Timber.d("Already discovered devices size: ${registry.devices.size}")
                // The emitter is set before the listener is registered, so the first callback
                // already has somewhere to emit.
                deviceRegistryListener.emitter = it
                upnpService.registry.addListener(deviceRegistryListener)
            }, BackpressureStrategy.BUFFER)
    }

    /**
     * Add a device to the list of discovered devices.
     * If a device with the same uuid already exist in the list it will not be added.
     *
     * @param deviceEntity The devices to add.
     */
    private fun addDevice(deviceEntity: RemoteDeviceEntity) {
            synchronized(devicesLock) {
                Timber.v("addDevice: timestamp = ${System.currentTimeMillis()} " +
                        "[${deviceEntity.remoteDevice.details?.friendlyName}], " +
                        "${deviceEntity.remoteDevice.type?.type}, " +
                        "${deviceEntity.remoteDevice.identity?.descriptorURL?.host}")
                // Duplicates are keyed by uuid. A repeated add keeps the existing entry together
                // with its answersLost count.
                if(!discoveredDevices.any{ it.uuid == deviceEntity.uuid }) {
                    discoveredDevices.add(deviceEntity)
                }
                Timber.v("addDevice: ${discoveredDevices.joinToString {
                    "(${it.remoteDevice.details.friendlyName}, ${it.answersLost})" 
                    }}")
            }
    }

    /**
     * Remove a device to the list of discovered devices.
     *
     * @param deviceEntity The device to remove.
     */
    private fun removeDevice(deviceEntity: RemoteDeviceEntity) {
            synchronized(devicesLock) {
                Timber.v("removeDevice: timestamp = ${System.currentTimeMillis()} " +
                        "[${deviceEntity.remoteDevice.details?.friendlyName}]")
                discoveredDevices.removeAll { it.uuid == deviceEntity.uuid }
                Timber.v("removeDevice: ${discoveredDevices.joinToString {
                    "(${it.remoteDevice.details.friendlyName}, ${it.answersLost})"
                }}")
            }
    }

    /**
     * Callbacks for remote devices added or removed.
     */
    inner class DeviceRegistryListener : DefaultRegistryListener() {

        /** Callback for a remote discovered device */
        override fun remoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {
            Timber.d("remoteDeviceAdded: " +
                    "timestamp = ${System.currentTimeMillis()} " +
                        "[${device?.details?.friendlyName}], " +
                        "${device?.identity?.udn?.identifierString}, " +
                        "${device?.type?.type}, " +
                        "${device?.identity?.descriptorURL?.host}")
            if (device != null) {
                addDevice(RemoteDeviceEntity(device))
                // Events that arrive before any discovery subscription has set the emitter are
                // tracked in the list but not emitted.
                emitter?.onNext(UpnpDeviceEntityMapper.mapFromRemote(device))
            }
        }

        /** Callback for a remote removed device */
        override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {
            Timber.d("remoteDeviceRemoved: " +
                    "timestamp = ${System.currentTimeMillis()} " +
                    "${device?.details?.friendlyName}")
            if (device != null) {
                removeDevice(RemoteDeviceEntity(device))
                // A removal is emitted as the same device mapped with offline = true rather than
                // as a separate event type.
                emitter?.onNext(UpnpDeviceEntityMapper.mapFromRemote(device)
                    .copy(removed = true))
            }
        }

        /**
         * Callback if device has some updates, e.g. the answer to a discovery.
         * If the device already exist it update the entity in the list otherwise it is ignored.
         */
        override fun remoteDeviceUpdated(registry: Registry?, device: RemoteDevice?) {
            // The stored entry is replaced with a fresh entity whose answersLost is 0. This resets
            // the counter that incrementDevicesAnswerCount raises. A device whose uuid is not in
            // the list is ignored, and device must be non-null here.
            val remoteDeviceEntity = RemoteDeviceEntity(device!!, answersLost = 0)
            synchronized(devicesLock) {
                discoveredDevices.indexOfFirst { it.uuid == remoteDeviceEntity.uuid }
                    .takeIf { it != -1 }
                    ?.let {
                        discoveredDevices[it] = remoteDeviceEntity
                    }
            }
        }

        /** The [FlowableEmitter] used to emit discovery events */
        var emitter: FlowableEmitter<UpnpDeviceEntity>? = null
    }
}
