/*
 * Request-style access to the device's HTTP interface: reading and writing network settings,
 * listing USB devices and browsing a path. Each call returns a Single or a Completable, so it
 * gives one result or one completion signal.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.devicerest.NetworkInfoEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity

import io.reactivex.Completable
import io.reactivex.Single

/**
 * HTTP API of the device; every call names the device by its IP.
 */
interface DeviceRestApi {
    fun getNetworkInterfaces(serviceName: String): Single<List<NetworkInfoEntity>>
    fun setNetworkConfiguration(serviceName: String, network: NetworkInfoEntity): Completable
    fun getUsbDevices(serviceName: String): Single<List<UsbDeviceEntity>>
    /**
     * count and page come with every browse call, so a long listing for one path is requested
     * piece by piece.
     */
    fun browsePath(serviceName: String, path: String, count: Int, page: Int): Single<RestBrowseListEntity>
}
