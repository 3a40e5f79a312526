/*
 * Immutable value describing one network interface's settings, with no logic of its own.
 */
package de.talnedex.musicnavigator.domain.model

/**
 * Only endpoint, name, type and dhcp must always be set; every other field may be null.
 */
data class NetworkInfo(
    val endpoint: String,
    val name: String,
    val type: NetworkInterfaceType,
    val ssid: String?,
    val strength: Int?,
    val securityType: String?,
    val securityTypes: List<String>?,
    val securityKey: String?,
    val dhcp: Boolean,
    val ipAddress: String?,
    val subnetwork: String?,
    val gateway: String?,
    val dns: String?,
)
