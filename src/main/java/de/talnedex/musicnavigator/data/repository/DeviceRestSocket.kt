package de.talnedex.musicnavigator.data.repository

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Push channel of the device: tells when USB media come and go.
 */
interface DeviceRestSocket {
    val isConnected: Boolean
    fun start(serviceName: String): Completable
    fun close(): Completable
    fun messages(): Observable<String>
}
