/*
 * Supplies Airable entry points: an auth URL for a language, the root URL, a password for a token
 * and time, and credentials per service.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials

import io.reactivex.Single

interface AirableAuthenticator {
    fun getAirableAuthUrl(language: String): Single<String>
    fun getAirableRootUrl(): Single<String>
    fun getAirablePassword(token: String, time: Long): Single<String>
    fun getServiceCredentials(service: String): Single<AirableServiceCredentials>
}
