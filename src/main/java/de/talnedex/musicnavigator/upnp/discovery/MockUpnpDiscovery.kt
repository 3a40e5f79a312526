/*
 * Implements UpnpDiscovery without touching the network. Adding, removing and answer-counting
 * calls and search requests all complete at once with no effect. Discovery and the
 * discovered-device query both yield only the single injected device.
 */
package de.talnedex.musicnavigator.upnp.discovery

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class MockUpnpDiscovery @Inject
constructor(private val device: UpnpDeviceEntity) : UpnpDiscovery {
    override fun addDevices(uuids: List<String>) = Completable.complete()

    override fun removeDevices(uuids: List<String>) = Completable.complete()

    override fun incrementDevicesAnswerCount() = Completable.complete()

    // Emits the injected device once and completes, whatever device types are requested.
    override fun discovery(deviceTypes: Array<String>): Flowable<UpnpDeviceEntity> = Flowable.just(device)

    override fun sendSearch(deviceTypes: Array<String>): Completable {
        return Completable.complete()
    }

    override fun getDiscoveredDevices(): Single<List<UpnpDeviceEntity>> {
        return Single.just(listOf(device))
    }
}
