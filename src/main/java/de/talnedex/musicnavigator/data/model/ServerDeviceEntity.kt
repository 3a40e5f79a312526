/*
 * Describes a server device by its uuid, IP and port, names, manufacturer and optional icon URL.
 */
package de.talnedex.musicnavigator.data.model

data class ServerDeviceEntity(
    val uuid: String,
    val ip: String,
    val port: Int,
    val friendlyName: String,
    val modelName: String,
    val manufacturer: String,
    val iconUrl: String?
) {
}
