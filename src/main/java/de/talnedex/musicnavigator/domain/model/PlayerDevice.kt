/*
 * Immutable value describing one player device, with no logic of its own.
 */
package de.talnedex.musicnavigator.domain.model

/**
 * Only the icon URLs are nullable; a new instance starts with setup false and connectionState
 * DISCONNECTED unless told otherwise.
 */
data class PlayerDevice(
    val uuid: String,
    val ip: String,
    val friendlyName: String,
    val modelName: String,
    val modelDescription: String,
    val modelNumber: String,
    val manufacturer: String,
    val iconUrl: String?,
    val smallIconUrl: String?,
    val setup: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
)
