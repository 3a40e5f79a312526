/*
 * getToken fetches a resource for a URL; getResource also needs a token and a password.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.airable.AirableResource

import io.reactivex.Single

interface Airable {
    fun getToken(url: String): Single<AirableResource>
    fun getResource(url: String, token: String, password: String): Single<AirableResource>
}
