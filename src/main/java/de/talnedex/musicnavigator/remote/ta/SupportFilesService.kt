/*
 * Retrofit call that fetches a support file by its name, resolved against the instance's base URL.
 */
package de.talnedex.musicnavigator.remote.ta

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResource

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface SupportFilesService {

    @GET("{name}")
    fun getFile(@Path("name") name: String): Single<InfoFileResource>
}
