/*
 * Talks to a streaming device through a tunnel connection, turning each query for a URL, password
 * or credentials into a request sent by a RequestProcessor and a reply read from one of its
 * subjects. setup must store the device IP before any query runs. Each query connects only if
 * needed and creates the processor, then listens for the reply while sending the request, and
 * keeps the first reply or fails after a timeout. A processor error logs and calls disconnect,
 * which releases the processor and then closes the connection.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.repository.StreamingClientTunnel
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.SocketException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class StreamingClientTunnelImpl @Inject constructor(
    val connection: TunnelConnection
                                                   ) : StreamingClientTunnel {
    companion object {
        /**
         * Seconds; it bounds the whole chain, the connect step included.
         */
        const val REQUEST_TIMEOUT = 5L
    }

    /**
     * Checked with isInitialized in connectIfNeeded, so a query made before setup fails with
     * IllegalStateException.
     */
    private lateinit var deviceIp: String

    // Created once the tunnel is connected, released on disconnect.
    private var requestProcessor: RequestProcessor? = null


    override fun setup(ip: String) {
        deviceIp = ip
    }

    /**
     * If creating the processor fails after a fresh connect, the connection is closed, any error
     * from that close is ignored, and the caller gets the original error.
     */
    private fun connectIfNeeded() = when {
        connection.isConnected() -> Completable.complete()
        !::deviceIp.isInitialized -> Completable.error(IllegalStateException("StreamingClient: Device IP is not initialized."))
        else                     -> connection.connect(deviceIp)
            .doOnComplete { Timber.d("connectIfNeeded: streamingClient Connected!!") }
            .andThen(initRequestProcessor().onErrorResumeNext { error ->
                connection.disconnect().onErrorComplete().andThen(Completable.error(error))
            })
    }

    /**
     * The lock makes concurrent connects create at most one processor, and an existing one is
     * kept. A SocketException from the constructor is rethrown as IllegalStateException.
     */
    private fun initRequestProcessor() = Completable.fromAction {
        synchronized(requestProcessorLock) {

            Timber.v("initRequestProcessor: ${requestProcessor?.hashCode()}")
            if (requestProcessor == null) {
                requestProcessor = try {
                    RequestProcessor(
                        connection.inputStream!!,
                        connection.outputStream!!,
                        onErrorAction
                                    )
                } catch (ex: SocketException) {
                    throw IllegalStateException("Can't create RequestProcessor", ex)
                }
            }
        }
    }

    /**
     * The connection check runs at call time, not at subscription. When not connected, the
     * processor is left as it is. Otherwise it is released and cleared before the connection
     * closes.
     */
    override fun disconnect(): Completable {
        Timber.v("disconnect: streamingClient ${connection.isConnected()}")
        if (!connection.isConnected()) return Completable.complete()

        return Completable.fromAction {
            Timber.v("disconnect: streamingClient disconnecting...")
            requestProcessor?.release()
            requestProcessor = null

        }
            .andThen(
                connection.disconnect().doOnComplete { Timber.d("disconnect: streamingClient disconnected...") }
                    )
    }

    /**
     * Both sources are deferred because requestProcessor exists only after connectIfNeeded has
     * run. Zip subscribes to the reply subject before the send, and the send's "" placeholder is
     * dropped by the BiFunction. If the subject completes with no item, toSingle fails with
     * NoSuchElementException.
     */
    override fun getAirableAuthUrl(language: String): Single<String> =
        Completable.fromAction { Timber.d("streamingClient  getAirableAuthUrl:") }
            .andThen(connectIfNeeded())
            .andThen(
                Single.zip(
                    Single.defer { requestProcessor!!.airableAuthUtilSubject.observeOn(Schedulers.io()).firstElement().toSingle() },
                    Completable.defer { requestProcessor!!.sendRequest(AuthUrlRequest(language, deviceIp)) }.toSingleDefault(""),
                    BiFunction { data, _ -> data }
                      ))
            .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .doOnSuccess { Timber.d("getAirableAuthUrl: [$it]") }

    /**
     * Same shape as getAirableAuthUrl, but it reads airableRootSubject and the request takes no
     * arguments.
     */
    override fun getAirableRootUrl(): Single<String> =
        Completable.fromAction { Timber.d("streamingClient getAirableRootUrl:") }
            .andThen(connectIfNeeded())
            .andThen(
                Single.zip(
                    Single.defer { requestProcessor!!.airableRootSubject.observeOn(Schedulers.io()).firstElement().toSingle() },
                    Completable.defer { requestProcessor!!.sendRequest(AirableRootUrlRequest()) }.toSingleDefault(""),
                    BiFunction { data, _ -> data }
                      ))
            .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .doOnSuccess { Timber.d("getAirableRootUrl: [$it]") }

    /**
     * Same shape, but the success log leaves out the returned value.
     */
    override fun getAirablePassword(token: String, time: Long): Single<String> =
        Completable.fromAction { Timber.d("streamingClient getAirablePassword:") }
            .andThen(connectIfNeeded())
            .andThen(
                Single.zip(
                    Single.defer { requestProcessor!!.airablePasswordSubject.observeOn(Schedulers.io()).firstElement().toSingle() },
                    Completable.defer { requestProcessor!!.sendRequest(AirablePasswordRequest(token, time)) }.toSingleDefault(""),
                    BiFunction { data, _ -> data }
                      ))
            .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .doOnSuccess { Timber.d("getAirablePassword: received") }

    /**
     * Same shape, but the reply is typed as AirableServiceCredentials and the string placeholder
     * is still dropped.
     */
    override fun getServiceCredentials(service: String): Single<AirableServiceCredentials> =
        Completable.fromAction { Timber.d("streamingClient getServiceCredentials:") }
            .andThen(connectIfNeeded())
            .andThen(
                Single.zip(
                    Single.defer { requestProcessor!!.airableCredentialsSubject.observeOn(Schedulers.io()).firstElement().toSingle() },
                    Completable.defer { requestProcessor!!.sendRequest(AirableCredentialsRequest(service)) }.toSingleDefault(""),
                    BiFunction { data, _ -> data }
                      ))
            .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .doOnSuccess { Timber.d("getServiceCredentials: received") }

    /**
     * Passed to each RequestProcessor as its error callback.
     */
    private val onErrorAction: (Throwable) -> Unit = { throwable ->
        Timber.e("StreamingClientTunnelImpl: error occurred: $throwable")
        disconnect().subscribe()
    }

    /**
     * Guards only the creation of the processor in initRequestProcessor. disconnect clears the
     * processor without taking this lock.
     */
    private val requestProcessorLock = Any()
}
