/*
 * Carries one network interface's settings for display and editing.
 */
package de.talnedex.musicnavigator.presentation.model

/**
 * All fields after type are optional: they default to null, and dhcp defaults to false.
 */
data class NetworkInfoView(
        val endpoint: String,
        val name: String,
        val type: NetworkInterfaceViewType,
        val ssid: String? = null,
        val strength: Int? = null,
        val securityType: String? = null,
        val securityTypes: List<String>? = null,
        val securityKey: String? = null,
        val dhcp: Boolean = false,
        val ipAddress: String? = null,
        val subnetwork: String? = null,
        val gateway: String? = null,
        val dns: String? = null
)
