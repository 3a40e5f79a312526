package de.talnedex.musicnavigator.domain.repository

import io.reactivex.Flowable

/**
 * Defines the communication with the network info provider
 */
interface WifiConnectionManager {
    companion object {
        /**
         * Shared sentinel for a network name that is not known; compare against this constant
         * rather than repeating the literal.
         */
        const val UNKNOWN_NETWORK = "unknown"
    }
    /**
     * Subscribe to this observable to get notified about network changes
     */
    fun getNetworkChange() : Flowable<String>

    /**
     * Registers the connectivity callback
     */
    fun registerConnectivityListener()

    /**
     * Unregisters the connectivity callback
     */
    fun unregisterConnectivityListener()

    /**
     * Subscribe to this observable to get notified about network type changes
     */
    fun getNetworkTypeChange() : Flowable<NetworkType>

    /**
     * Tells the connection manager to analyse the network connection
     */
    fun updateNetworkInfo()

    /**
     * Returns the currently connected network type
     */
    fun getCurrentNetworkType() : NetworkType

    /**
     * Returns the SSID of the currently connected network
     */
    fun getCurrentNetworkSSID() : String?

    /**
     * UNKNOWN covers every case that is neither WIFI nor MOBILE.
     */
    enum class NetworkType {
        WIFI,
        MOBILE,
        UNKNOWN
    }
}
