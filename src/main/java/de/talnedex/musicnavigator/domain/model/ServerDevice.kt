/*
 * Server device identified by uuid, ip and port, with name fields and an optional icon URL.
 */
package de.talnedex.musicnavigator.domain.model

data class ServerDevice(
    val uuid: String,
    val ip: String,
    val port: Int,
    val friendlyName: String,
    val modelName: String,
    val manufacturer: String,
    val iconUrl: String?
)
