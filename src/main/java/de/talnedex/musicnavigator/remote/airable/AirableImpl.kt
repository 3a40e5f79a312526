/*
 * Fetches remote data through AirableService and turns each response into an AirableResource.
 * getToken needs only a URL, while getResource sends the token and password as an HTTP Basic
 * credential built by getEncodedHeader and then picks a mapper by the response's declared data
 * type. minImageSize is passed down to the mappers that choose image URLs.
 */
package de.talnedex.musicnavigator.remote.airable

import android.util.Base64

import de.talnedex.musicnavigator.data.model.airable.AirableResource
import de.talnedex.musicnavigator.data.repository.Airable
import de.talnedex.musicnavigator.remote.airable.mapper.BrowseListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.ErrorMapper
import de.talnedex.musicnavigator.remote.airable.mapper.FormMapper
import de.talnedex.musicnavigator.remote.airable.mapper.MessagMapper
import de.talnedex.musicnavigator.remote.airable.mapper.RedirectMapper
import de.talnedex.musicnavigator.remote.airable.mapper.SkipMapper
import de.talnedex.musicnavigator.remote.airable.mapper.TokenMapper
import de.talnedex.musicnavigator.remote.airable.model.AirableError
import de.talnedex.musicnavigator.remote.airable.model.Form
import de.talnedex.musicnavigator.remote.airable.model.Message
import de.talnedex.musicnavigator.remote.airable.model.Program
import de.talnedex.musicnavigator.remote.airable.model.Radio
import de.talnedex.musicnavigator.remote.airable.model.Redirect
import de.talnedex.musicnavigator.remote.airable.model.Skip
import de.talnedex.musicnavigator.remote.airable.model.Token

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class AirableImpl @Inject constructor(
    private val airableService: AirableService,
    private val minImageSize: Int
) : Airable {

    override fun getToken(url: String): Single<AirableResource> {
        Timber.v("getToken: url = $url")
        return airableService.getToken(url).map {
            println()
            // An AirableError becomes an error entity; any other response is cast to Token, so a
            // different type fails the Single with ClassCastException.
            if (it is AirableError) ErrorMapper.mapFromRemote(it) else TokenMapper.mapFromRemote(it as Token)
        }
    }

    override fun getResource(url: String, token: String, password: String): Single<AirableResource> {
        val encodedHeader = getEncodedHeader(token, password)
        Timber.v("getResource: url = $url")
        return airableService.getResource(url, "Basic $encodedHeader")
            .doOnError { Timber.v("getResource: error: $it") }
            .map {
                Timber.v("getResource: mapper ${it.javaClass.simpleName}")
                // The string in id.dataType, not the Kotlin class, selects both the mapper and the
                // cast; any value not listed here is treated as a browse list. A radio is mapped
                // as a single browse row at position 0.
                when (it.id.dataType) {
                    "redirect" -> RedirectMapper.mapFromRemote(it as Redirect)
                    "program" -> (it as Program).mapToProgram(minImageSize)
                    "form" -> FormMapper.mapFromRemote(it as Form)
                    "skip" -> SkipMapper.mapFromRemote(it as Skip)
                    "error" -> ErrorMapper.mapFromRemote(it as AirableError)
                    "radio" -> BrowseRowMapper.mapFromRemote(it as Radio, 0, minImageSize)
                    "message" -> MessagMapper.mapFromRemote(it as Message)
                    else -> BrowseListMapper.mapFromRemote(it, minImageSize = minImageSize)
                }
            }
    }

    /**
     * Builds the Basic credential from "token:password"; NO_WRAP keeps the Base64 text free of
     * line breaks, which would otherwise split the header value.
     */
    private fun getEncodedHeader(token: String, password: String): String {
        val credentials = "$token:$password"
        return Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
    }

}
