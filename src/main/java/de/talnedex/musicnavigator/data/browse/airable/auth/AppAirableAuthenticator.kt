/*
 * Builds Airable authentication data from values published by the microcontroller tunnel: a signed
 * authentication URL, the root URL, a password derived from a token and time, and
 * streaming-service credentials. Each public method reads one or more tunnel observables, waits at
 * most TUNNEL_DATA_TIMEOUT seconds for an item, and returns the first result as a Single. A
 * missing item turns into a timeout error, and a stream that completes empty turns into a
 * NoSuchElementException. Signatures are hex MD5 digests of concatenated strings, and the
 * authentication URL carries a fresh random salt on every call.
 */
package de.talnedex.musicnavigator.data.browse.airable.auth

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppAirableAuthenticator @Inject constructor(
        private val tunnel: CarusoMicrocontrollerTunnel
) : AirableAuthenticator {

    /**
     * zip emits only after the root URL, the secret and the device ID have each produced a value,
     * pairing them in emission order.
     */
    override fun getAirableAuthUrl(language: String): Single<String> =
            Observable.zip(
                    tunnel.airableRootUrl,
                    tunnel.airableSecret,
                    tunnel.deviceId,
                    Function3 { rootUrl: String,
                                secret: String,
                                deviceId: String ->
                        val salt = generateSalt()
                        // The secret enters only the signed string, never the URL; the root URL is
                        // joined without a separator, so any trailing slash must already be in the
                        // tunnel value.
                        val signature = generateSignature(deviceId + language + salt + secret)
                        "${rootUrl}authentication?device=${deviceId}" +
                                "&locale=$language&salt=$salt" +
                                "&signature=$signature" +
                                "&name=$AIRABLE_CLIENT_NAME" +
                                "&version=$AIRABLE_VERSION"
                    }
            )
            .timeout(TUNNEL_DATA_TIMEOUT, TimeUnit.SECONDS)
            .firstOrError()

    override fun getAirableRootUrl(): Single<String> = tunnel.airableRootUrl
            .timeout(TUNNEL_DATA_TIMEOUT, TimeUnit.SECONDS)
            .firstOrError()

    /**
     * The password is the digest of token, secret and time joined directly, with time written as
     * decimal digits, e.g. token "ab", secret "s", time 1000 signs "abs1000".
     */
    override fun getAirablePassword(token: String, time: Long): Single<String> = tunnel.airableSecret
            .timeout(TUNNEL_DATA_TIMEOUT, TimeUnit.SECONDS)
            .firstOrError()
            .map { secret -> generateSignature("$token$secret$time") }

    /**
     * Service names match exactly and case-sensitively; any other name yields an error Single
     * instead of throwing.
     */
    override fun getServiceCredentials(service: String): Single<AirableServiceCredentials> =
        when (service) {
            "deezer" -> getServiceCredentials(service, tunnel.deezerUser, tunnel.deezerPassword)
            "qobuz" -> getServiceCredentials(service, tunnel.qobuzUser, tunnel.qobuzPassword)
            "tidal" -> getServiceCredentials(service, tunnel.tidalUser, tunnel.tidalPassword)
            else -> Single.error(IllegalArgumentException("Unknown service credential $service"))
        }

    /**
     * The boolean passed to the credentials is true only for a non-empty user name, so an empty
     * user from the tunnel still yields credentials, flagged false.
     */
    private fun getServiceCredentials(service: String,
                                      userSubject: Observable<String>,
                                      passwordSubject: Observable<String>
    ) = Observable.zip(
            userSubject,
            passwordSubject,
            BiFunction { user: String, password: String ->
                AirableServiceCredentials(service, user.isNotEmpty(), user, password)
            }
    )
            .timeout(TUNNEL_DATA_TIMEOUT, TimeUnit.SECONDS)
            .firstOrError()

    /**
     * Builds 20 characters, each drawn independently from the 62 letters and digits, so every call
     * gives a new salt.
     */
    private fun generateSalt(): String {
        val source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val saltLength = 20
        return StringBuilder(saltLength).apply {
            for (i in 0 until saltLength) {
                append(source.random())
            }
        }.toString()
    }

    /**
     * Hashes the UTF-8 bytes and prints each of the 16 digest bytes as two lowercase hex digits,
     * giving 32 characters.
     */
    private fun generateSignature(sig: String): String {
        return MessageDigest.getInstance("MD5")
                .digest(sig.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }

    companion object {
        const val AIRABLE_CLIENT_NAME = "TACARUSO"
        const val AIRABLE_VERSION = "1.0"

        /**
         * Measured in seconds by every timeout call above.
         */
        const val TUNNEL_DATA_TIMEOUT = 2L
    }
}
