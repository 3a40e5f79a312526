/*
 * Holds one TCP socket to a fixed port and exposes connect and disconnect as Completables that act
 * only when subscribed. Both actions lock socketLock, so only one caller at a time sets or clears
 * the socket field. Connect does nothing if a socket already exists, and disconnect closes it and
 * clears the field so a later connect opens a new one. The stream getters read the current socket
 * and return null when there is none.
 */
package de.talnedex.musicnavigator.tunnel

import io.reactivex.Completable

import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

import javax.inject.Inject

import timber.log.Timber

class TunnelConnection @Inject constructor(val port: Int) {

    companion object {
        /**
         * Connect timeout in milliseconds, as passed to Socket.connect.
         */
        const val CONNECTION_TIMEOUT = 5000
    }

    private var socket: Socket? = null
    private val socketLock = Object()

    /**
     * Returns false when no socket is held.
     */
    fun isConnected(): Boolean = socket?.isConnected ?: false

    val inputStream: InputStream? get() = socket?.getInputStream()
    val outputStream: OutputStream? get() = socket?.getOutputStream()

    fun connect(ip: String): Completable =
        Completable.fromAction {
            synchronized(socketLock) {
                Timber.v("connect: ip = $ip:$port")

                // Any non-null socket counts as established, so reconnecting to a different ip
                // needs disconnect first.
                if (socket == null) {
                    try {
                        socket = Socket()
                        socket!!.connect(InetSocketAddress(ip, port), CONNECTION_TIMEOUT)
                    } catch (e: Exception) {
                        // Clearing the field on failure lets a later connect retry instead of
                        // keeping an unconnected socket. The rethrown exception fails the
                        // Completable.
                        socket = null
                        throw e
                    }
                } else {
                    Timber.d("connect: Connection is already established")
                }
            }
        }

    fun disconnect(): Completable =
        Completable.fromAction {
            synchronized(socketLock) {
                socket?.let {
                    // Closes only a socket that is still open, then drops the reference either
                    // way.
                    if (!it.isClosed) {
                        it.close()
                    }
                    socket = null
                }
            }
        }
}
