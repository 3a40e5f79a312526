/*
 * Opens an OkHttp web socket to the device's monitor path on the REST port and passes every text
 * frame into one shared PublishSubject. The start Completable completes when the socket opens and
 * fails if the connection fails before that. close shuts the socket with the normal closure code
 * and resets the state. isConnected follows the open, closed and failure callbacks. Subscribers to
 * messages see only the frames that arrive after they subscribe, and the subject lives on across
 * reconnects.
 */
package de.talnedex.musicnavigator.tunnel.restapi

import de.talnedex.musicnavigator.data.repository.DeviceRestSocket

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import javax.inject.Inject

import timber.log.Timber

// Socket path not shown by the code: a web socket on the REST server at "/v1/monitor".
class DeviceRestSocketImpl @Inject constructor(private val okHttpClient: OkHttpClient) : DeviceRestSocket {

    companion object {
        const val MONITOR_PATH = "/v1/monitor"
        /**
         * Standard web socket close code for a normal closure.
         */
        const val NORMAL_CLOSURE = 1000
    }

    /**
     * Never completed or errored, so messages() stays usable across close and start, and socket
     * failures never reach it.
     */
    private val messagesSubject = PublishSubject.create<String>()
    /**
     * Set when start is subscribed and cleared by close.
     */
    private var webSocket: WebSocket? = null

    /**
     * Volatile because OkHttp runs the listener callbacks on its own threads while callers read
     * the flag elsewhere.
     */
    @Volatile
    override var isConnected: Boolean = false
        private set

    /**
     * The socket opens when the Completable is subscribed, not when start is called, and each
     * subscription opens a new socket.
     */
    override fun start(serviceName: String): Completable = Completable.create { emitter ->
        val request = Request.Builder()
            .url("ws://$serviceName:${DeviceRestApiImpl.REST_PORT}$MONITOR_PATH")
            .build()
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                // Completes start, and the socket stays open for the frames that follow.
                emitter.onComplete()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Text frames only; binary frames are not handled.
                messagesSubject.onNext(text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Resets only the flag; the subject is not told about the closure.
                isConnected = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t, "DeviceRestSocket failure")
                isConnected = false
                // tryOnError rather than onError: once onOpen has completed the emitter, a later
                // failure is dropped instead of going to RxJava's global error handler.
                emitter.tryOnError(t)
            }
        })
    }

    /**
     * Runs on subscribe. It sends no close reason, and it clears the flag even when no socket is
     * held.
     */
    override fun close(): Completable = Completable.fromAction {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        isConnected = false
    }

    /**
     * Returns the subject itself as a hot stream, with no replay.
     */
    override fun messages(): Observable<String> = messagesSubject
}
