/*
 * Retrofit calls that fetch Airable resources by full URL. The token call sends no header, and the
 * resource call sends an Authorization header.
 */
package de.talnedex.musicnavigator.remote.airable

import de.talnedex.musicnavigator.remote.airable.model.Resource

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AirableService {

    @GET
    fun getToken(@Url url: String): Single<Resource>

    @GET
    fun getResource(@Url url: String, @Header("Authorization") authorization: String): Single<Resource>
}
