/*
 * Finds UPnP devices of the given types: discovery streams devices, sendSearch sends one search,
 * and the other calls read or change the set of discovered devices by uuid.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface UpnpDiscovery {
    fun discovery(deviceTypes: Array<String>): Flowable<UpnpDeviceEntity>
    fun sendSearch(deviceTypes: Array<String>): Completable
    fun getDiscoveredDevices(): Single<List<UpnpDeviceEntity>>
    fun incrementDevicesAnswerCount(): Completable
    fun addDevices(uuids: List<String>): Completable
    fun removeDevices(uuids: List<String>): Completable
}
