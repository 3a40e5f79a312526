package de.talnedex.musicnavigator.data.repository

import io.reactivex.Completable

/**
 * A second channel to the device, opened beside the microcontroller tunnel.
 */
interface AdditionalTunnel {
    fun setup(ip: String)
    fun disconnect(): Completable
}
