package de.talnedex.musicnavigator.tunnel.restapi

import de.talnedex.musicnavigator.data.model.devicerest.NetworkInfoEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call takes the absolute URL on the device, so the base URL of the Retrofit instance is never used.
 */
interface DeviceRestApiService {

    @GET
    fun getNetworkInterfaces(@Url url: String): Single<List<NetworkInfoEntity>>

    @POST
    fun setNetworkConfiguration(@Url url: String, @Body network: NetworkInfoEntity): Completable

    @GET
    fun getUsbDevices(@Url url: String): Single<List<UsbDeviceEntity>>

    @GET
    fun browsePath(@Url url: String, @Query("count") count: Int, @Query("page") page: Int): Single<RestBrowseListEntity>
}
