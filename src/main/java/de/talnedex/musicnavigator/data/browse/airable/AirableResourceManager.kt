/*
 * Fetches Airable resources through an Rx chain: it obtains a token, then a password for each
 * request, then the resource itself. getResource inspects each reply. An authorization error drops
 * the cached token and retries. A login form triggers a login with stored credentials before
 * retrying. An oauth message becomes an AirableOAuth error for the caller. Any error entity left
 * at the end fails as AirableErrorException. The cached token, its locale and the clock offset are
 * shared mutable state, cleared whenever the current device changes or is removed.
 */
package de.talnedex.musicnavigator.data.browse.airable

import de.talnedex.musicnavigator.data.model.airable.AirableErrorEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.model.airable.AirableMessageEntity
import de.talnedex.musicnavigator.data.model.airable.AirableResource
import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.model.airable.AirableTokenEntity
import de.talnedex.musicnavigator.data.repository.Airable
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator
import de.talnedex.musicnavigator.domain.model.AirableAuthException
import de.talnedex.musicnavigator.domain.model.AirableCredentials
import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.domain.model.AirableErrorException
import de.talnedex.musicnavigator.domain.model.AirableOAuth
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import javax.inject.Inject

class AirableResourceManager @Inject constructor (
    private val airable: Airable,
    private val authenticator: AirableAuthenticator,
    private val deviceRepository: DeviceRepository,
    private val translation:StringTranslation,
    private val localeManager: LocaleManager,
    private val returnPath:String
) {

    /**
     * Integer division truncates to whole seconds, so 12345678 ms gives 12345.
     */
    private fun getCurrentTimeSeconds():Long = System.currentTimeMillis() / 1000

    private var currentToken: AirableTokenEntity? = null
    /**
     * Records how far the local clock is ahead of the token's reported time. With local time 1000
     * and token.time 990 the offset is 10, so at local time 1030 tokenTime reads 1020. Clearing
     * the token resets the offset to 0, so tokenTime falls back to the local clock.
     */
    private fun setCurrentToken(value: AirableTokenEntity?) {
        currentToken = value
        tokenTimeOffset = if (value != null) getCurrentTimeSeconds() - value.time else 0
    }

    /**
     * Locale under which currentToken was fetched; getToken fetches a new token when the current
     * locale differs.
     */
    private var tokenLocale:String? = null
    // Difference between the local clock and the time reported with the token
    private var tokenTimeOffset: Long = 0
    /**
     * Estimate of the token's clock, passed to getAirablePassword on every request.
     */
    internal val tokenTime: Long
        get() {
            return getCurrentTimeSeconds() - tokenTimeOffset
        }

    fun getRootUrl(): Single<String> {
        return authenticator.getAirableRootUrl()
    }

    /**
     * Each special reply triggers one follow-up request. That second result is not inspected
     * again, only passed to checkError, so a repeated authorization error ends as
     * AirableErrorException.
     */
    fun getResource(url:String): Single<AirableResource> {
        return getResourceAuthorized(url)
            .flatMap {
                if (it is AirableErrorEntity && it.id.id == "authorization") {
                    // Clearing the token forces getToken to fetch a fresh one for the retry.
                    setCurrentToken(null)
                    getResourceAuthorized(url)
                } else
                if (it is AirableFormEntity && it.id.id == "login") {
                    loginToService (it)
                        .andThen(
                            getResourceAuthorized(url)
                        )
                } else
                if (it is AirableMessageEntity && it.id.id == "oauth") {
                    // loginWithOAuth always completes with an error, so the andThen request does
                    // not run and the subscriber receives the AirableOAuth data through onError.
                    loginWithOAuth(it)
                        .andThen(
                            getResourceAuthorized(url)
                        )
                } else
                    Single.just(it)
            }
            .flatMap { checkError(it) }
    }

    companion object {
        /**
         * Only these service names are checked by checkCredentials; any other name passes as true.
         */
        val SERVICES_WITH_CREDENTIALS = listOf(
            "qobuz",
            "deezer"
        )
    }

    init {
        // Comparing by uuid means the token is cleared only when a different device becomes
        // current, not when the same device is re-emitted.
        deviceRepository.getCurrentDevice()
            .distinctUntilChanged { t1,t2 -> t1.uuid == t2.uuid}
            .doOnNext {setCurrentToken(null)}
            .subscribe()
        deviceRepository.getCurrentDeviceRemoved()
            .doOnNext { setCurrentToken(null) }
            .subscribe()
    }

    /**
     * Unlisted services return true without calling the authenticator. Listed ones fail with
     * AirableCredentialsException when their stored credentials are not known.
     */
    fun checkCredentials (service: String): Single<Boolean> {
        if (service !in SERVICES_WITH_CREDENTIALS)
            return Single.just(true)

        return authenticator.getServiceCredentials(service)
            .map {
                if (!it.known){
                    throw AirableCredentialsException(it.service, translation.get(StringTranslation.StringId.UNKNOWN_SERVICE_CREDENTIALS))
                }
                true
            }
    }

    /**
     * Turns an error entity into a failed Single so it reaches the subscriber's onError.
     */
    private fun checkError(entity: AirableResource): Single<AirableResource> {
        return if (entity is AirableErrorEntity) {
            Single.error (AirableErrorException(entity.message))
        } else {
            Single.just(entity)
        }
    }

    private fun getToken(): Single<AirableTokenEntity> {
        // The cached token is reused only while the locale is unchanged.
        if (currentToken != null && tokenLocale == localeManager.getCurrentLocale())
            return Single.just(currentToken)

        // Captured once so the stored tokenLocale matches the locale used for the auth URL.
        val locale = localeManager.getCurrentLocale()

        return authenticator.getAirableAuthUrl(locale)
            .doOnSuccess { println("StreamingClientTunnelImpl: getAirableAuthUrl: $it")}
            .flatMap {
                airable.getToken(it)
            }
            .flatMap {
                // Any reply other than a token fails with AirableAuthException, using the server
                // message when one is given.
                when (it) {
                    is AirableTokenEntity -> Single.just(it)
                    is AirableErrorEntity -> Single.error(AirableAuthException(it.message))
                    else -> Single.error(AirableAuthException(translation.get(StringTranslation.StringId.UNEXPECTED_REPLY_TYPE)))
                }
            }
            .doOnSuccess {
                // State is updated only on success, so a failed fetch leaves the previous cache in
                // place.
                tokenLocale = locale
                this.setCurrentToken(it)
            }
    }

    /**
     * A password is derived from the token and tokenTime for every call. observeOn moves the
     * resource fetch onto the io scheduler.
     */
    private fun getResourceAuthorized(url: String): Single<AirableResource> {
        return getToken()
            .flatMap { token ->
                authenticator.getAirablePassword(token.token, tokenTime)
                    .doOnSuccess { println("StreamingClientTunnelImpl: getAirablePassword")}
                    .observeOn(Schedulers.io())
                    .flatMap {
                        airable.getResource(
                            url,
                            token.token,
                            it
                        )
                    }
            }
    }

    private fun loginToService(loginForm: AirableFormEntity): Completable {
        // The form's service type selects the credentials, and unknown credentials fail before any
        // request is sent.
        return authenticator.getServiceCredentials(loginForm.id.sType)
            .flatMapCompletable {credentials ->
                if (!credentials.known) {
                    throw AirableCredentialsException(credentials.service, translation.get(StringTranslation.StringId.UNKNOWN_SERVICE_CREDENTIALS))
                }
                val loginUrl = getLoginUrl(loginForm, credentials)
                getResourceAuthorized(loginUrl)
                    .flatMapCompletable { loginError ->
                        println ("AirableManager: loginError = $loginError")
                        // An error reply fails as AirableAuthException. A message reply fails as
                        // AirableCredentialsException carrying the rejected credentials. Any other
                        // reply counts as a successful login.
                        when (loginError) {
                            is AirableErrorEntity ->
                                Completable.error(
                                    AirableAuthException(
                                        loginError.message
                                    )
                                )
                            is AirableMessageEntity ->
                                Completable.error(
                                    AirableCredentialsException(
                                        credentials.service,
                                        loginError.description,
                                        AirableCredentials(
                                            credentials.service,
                                            credentials.userName,
                                            credentials.password
                                        )
                                    )
                                )
                            else ->
                                Completable.complete()
                        }
                    }
            }
    }

    /**
     * Appends both values, URL-encoded, to the submit button's URL. For user "a b" and password
     * "p&q" on "/login" it yields "/login?username=a+b&password=p%26q". A form without a submit
     * button throws IllegalArgumentException.
     */
    private fun getLoginUrl(loginForm: AirableFormEntity, credentials: AirableServiceCredentials): String {
        val url = loginForm.buttons.firstOrNull {it.id.id == "submit"}?.url
            ?: throw IllegalArgumentException ("Login form is without submit button")
        return "$url?username=${URLEncoder.encode(credentials.userName, "utf-8")
        }&password=${URLEncoder.encode(credentials.password, "utf-8")}"
    }

    private fun loginWithOAuth (message: AirableMessageEntity): Completable {
        val serviceName = message.id.sType
        // oauthUrl is null when no oauth button exists. Otherwise the ":return:" placeholder is
        // replaced with the encoded returnPath.
        val oauthUrl = message.buttons.firstOrNull {
            it.id.id == "oauth"
        }?.url?.replace(":return:", URLEncoder.encode(returnPath, "utf-8"))
        return Completable.error(
            AirableOAuth(
                serviceName,
                oauthUrl,
                message.code?.code ?: "",
                message.code?.url ?: "",
                message.description
            )
        )
    }

}
