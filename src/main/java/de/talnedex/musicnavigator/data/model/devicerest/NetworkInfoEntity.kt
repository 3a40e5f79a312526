/*
 * Describes one network interface: identity and type, optional Wi-Fi security data, and IP
 * settings.
 */
package de.talnedex.musicnavigator.data.model.devicerest

/**
 * Only dhcp has a default (false), so nullable fields still need explicit arguments.
 */
data class NetworkInfoEntity(
    val endpoint: String,
    val name: String,
    val type: NetworkInterfaceEntityType,

    val ssid: String?,
    val strength: Int?,
    val securityType: String?,
    val securityTypes: List<String>?,
    val securityKey: String?,

    val dhcp: Boolean = false,
    val ipAddress: String?,
    val subnetwork: String?,
    val gateway: String?,
    val dns: String?
)
