/*
 * Holds one player device's identifiers, address, model details, optional icon links and setup
 * flag as an immutable value; lastUsageTimestamp defaults to 0.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedPlayerDevice(
    val uuid: String,
    val ip: String,
    val friendlyName: String,
    val modelName: String,
    val modelDescription: String,
    val modelNumber: String,
    val manufacturer: String,
    val iconUrl: String?,
    val smallIconUrl: String?,
    val setup: Boolean,
    val lastUsageTimestamp: Long = 0
)
