/*
 * Holds a network player's identity, description, icon URLs, setup flag and connection state.
 */
package de.talnedex.musicnavigator.data.model

import java.util.Locale

data class PlayerDeviceEntity(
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
    val connectionState: ConnectionStateEntity = ConnectionStateEntity.DISCONNECTED
) {
    /**
     * Takes the path segment after images/ in iconUrl, so .../images/abc/x.png gives ABC, and a
     * null iconUrl gives an empty string.
     */
    val actualModelName
        get() = iconUrl?.substringAfter("images/")?.substringBefore("/")?.uppercase(Locale.getDefault()) ?: ""
}
