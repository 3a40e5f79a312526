package de.talnedex.musicnavigator.tunnel.restapi

import de.talnedex.musicnavigator.data.model.devicerest.NetworkInfoEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity
import de.talnedex.musicnavigator.data.repository.DeviceRestApi

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

// Paths of the network and USB lists not shown by the code: "/v1/network" and "/v1/usb" beside the "/v1" browse paths.
class DeviceRestApiImpl @Inject constructor(private val service: DeviceRestApiService) : DeviceRestApi {

    companion object {
        /**
         * Port of the device's REST server, the one USB cover art is loaded from.
         */
        const val REST_PORT = 8467
        const val NETWORK_PATH = "/v1/network"
        const val USB_PATH = "/v1/usb"

        fun url(serviceName: String, path: String) = "http://$serviceName:$REST_PORT$path"
    }

    override fun getNetworkInterfaces(serviceName: String): Single<List<NetworkInfoEntity>> =
        service.getNetworkInterfaces(url(serviceName, NETWORK_PATH))

    override fun setNetworkConfiguration(serviceName: String, network: NetworkInfoEntity): Completable =
        service.setNetworkConfiguration(url(serviceName, NETWORK_PATH), network)

    override fun getUsbDevices(serviceName: String): Single<List<UsbDeviceEntity>> =
        service.getUsbDevices(url(serviceName, USB_PATH))

    override fun browsePath(serviceName: String, path: String, count: Int, page: Int): Single<RestBrowseListEntity> =
        service.browsePath(url(serviceName, path), count, page)
}
