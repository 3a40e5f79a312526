/*
 * Tracks the current Wi-Fi SSID and the network type (Wi-Fi, mobile or unknown) and publishes both
 * through two BehaviorSubjects that replay their latest value to new subscribers. Below API 28 a
 * CONNECTIVITY_ACTION broadcast receiver drives updates; from API 28 on, a default-network
 * callback does. registerConnectivityListener swaps in fresh subjects, so callers should register
 * before subscribing. unregisterConnectivityListener only detaches the listener once neither
 * subject has observers. getNetworkChange and getNetworkTypeChange push the current state first,
 * then stream the subject.
 */
package de.talnedex.musicnavigator.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build

import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

class WifiConnectionManagerImpl
@Inject constructor(val context: Context) : WifiConnectionManager {

    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Reassigned by registerConnectivityListener, so it is a var; holds the SSID exactly as
    // WifiManager reports it.
    private var currentNetworkSubject = BehaviorSubject.create<String>()
    private var networkTypeSubject = BehaviorSubject.create<WifiConnectionManager.NetworkType>()

    // Used only on API 28 and later: onAvailable emits just the SSID, while onLost and
    // onCapabilitiesChanged emit just the network type.
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Null whenever the supplicant is not COMPLETED; then nothing is emitted and
                // subscribers keep the previous SSID.
                val ssid = getCurrentNetworkSSID()
                if (ssid != null) {
                    Timber.d("onAvailable: $ssid")
                    currentNetworkSubject.onNext(ssid)
                }
            }

            override fun onLost(network: Network) {
                Timber.v("onLost: $network")
                // The type is computed from the currently active network, not the lost one, so
                // losing Wi-Fi can yield MOBILE if cellular takes over, or UNKNOWN if nothing
                // does.
                val netType = getNetworkType()
                Timber.d("onLost: $netType")
                networkTypeSubject.onNext(netType)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                val netType = getNetworkType()
                Timber.d("onCapabilitiesChanged: $netType")
                networkTypeSubject.onNext(netType)
            }
        }

    override fun getCurrentNetworkSSID(): String? {
        return getWifiNetworkSSID()
    }

    override fun getCurrentNetworkType(): WifiConnectionManager.NetworkType {
        return getNetworkType()
    }

    // The type is always pushed, but the SSID only when Wi-Fi association has completed.
    override fun updateNetworkInfo() {
        networkTypeSubject.onNext(getNetworkType())
        val ssid = getWifiNetworkSSID()
        if (ssid != null) {
            currentNetworkSubject.onNext(ssid)
        }
    }

    private fun getWifiNetworkSSID(): String? {
        val info = wifiManager.connectionInfo
        return if (info.supplicantState == SupplicantState.COMPLETED) {
            info.ssid
        } else {
            null
        }
    }

    private fun getNetworkType(): WifiConnectionManager.NetworkType {
        // Before API 28 the legacy activeNetworkInfo is used; a null value (no active connection)
        // falls to UNKNOWN.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            when (connectivityManager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> WifiConnectionManager.NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> WifiConnectionManager.NetworkType.MOBILE
                else -> WifiConnectionManager.NetworkType.UNKNOWN
            }
        } else {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            Timber.v("getNetworkType: $networkCapabilities")

            // Capabilities are null when there is no active network, giving UNKNOWN.
            if (networkCapabilities == null) {
                WifiConnectionManager.NetworkType.UNKNOWN
            } else when {
                // Wi-Fi is checked first, so a network reporting both transports counts as WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    WifiConnectionManager.NetworkType.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    WifiConnectionManager.NetworkType.MOBILE
                else -> WifiConnectionManager.NetworkType.UNKNOWN
            }
        }
    }

    // Registered only below API 28; it ignores every action but CONNECTIVITY_ACTION and then
    // pushes both type and SSID.
    private inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val netType = getNetworkType()
                networkTypeSubject.onNext(netType)
                val ssid = getCurrentNetworkSSID()
                if (ssid != null) {
                    currentNetworkSubject.onNext(ssid)
                }
            }
        }
    }

    // Guards against double registration; it is only cleared by an unregister that actually
    // detaches.
    private var isRegistered = false
    private var networkReceiver: NetworkReceiver =
        NetworkReceiver()

    override fun registerConnectivityListener() {
        Timber.d("registerConnectivityListener: $isRegistered")
        if (isRegistered) {
            return
        }
        // Fresh subjects keep values from an earlier session from being replayed; streams built
        // afterwards pick these up because they read the fields inside defer.
        networkTypeSubject = BehaviorSubject.create()
        currentNetworkSubject = BehaviorSubject.create()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.registerReceiver(networkReceiver, IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        } else {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
        isRegistered = true
    }

    override fun unregisterConnectivityListener() {
        Timber.d(
            "unregisterConnectivityListener: registered = $isRegistered, " +
                    "networkObservers = ${currentNetworkSubject.hasObservers()}, " +
                    "typeObservers = ${networkTypeSubject.hasObservers()}"
        )
        // While either subject still has observers, the listener stays attached and isRegistered
        // stays true, so a later call is needed once subscribers are gone.
        if (isRegistered && !currentNetworkSubject.hasObservers() && !networkTypeSubject.hasObservers()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                context.unregisterReceiver(networkReceiver)
            } else {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            isRegistered = false
        }
    }

    // Seeds the subject with the live SSID on each subscription, then streams it; LATEST keeps
    // only the newest value for a slow consumer, and distinctUntilChanged drops repeats, e.g. two
    // broadcasts both reporting "Home" reach the subscriber once.
    override fun getNetworkChange(): Flowable<String> {
        return Completable.fromAction {
            val ssid = getWifiNetworkSSID()
            if (ssid != null) {
                currentNetworkSubject.onNext(ssid)
            }
        }
            .andThen(
                Flowable.defer {
                    currentNetworkSubject
                        .toFlowable(BackpressureStrategy.LATEST)
                        .distinctUntilChanged()
                }
            )
    }

    override fun getNetworkTypeChange(): Flowable<WifiConnectionManager.NetworkType> {
        return Completable
            .fromAction {
                // Always emitted, unlike the SSID, because getNetworkType never returns null.
                networkTypeSubject.onNext(getNetworkType())
            }
            .andThen(
                Flowable.defer {
                    networkTypeSubject
                        .toFlowable(BackpressureStrategy.LATEST)
                        .distinctUntilChanged()
                }
            )
            .doOnNext { Timber.v("getNetworkTypeChange: $it") }
    }
}
