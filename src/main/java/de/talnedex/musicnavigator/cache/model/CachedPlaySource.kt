/*
 * Holds a cached play source belonging to one device, with favorite, browsable, disabled and
 * available flags.
 */
package de.talnedex.musicnavigator.cache.model

/**
 * Order is the only mutable field and defaults to 0, so it can be set after construction.
 */
data class CachedPlaySource(
    val deviceId: String,
    val id: Int,
    val selectCommand: Int,
    val name: String,
    val mediaType: String,
    val favorite: Boolean,
    val browsable: Boolean,
    val disabled: Boolean,
    val available: Boolean,
    val customIcon: String?,
    var order: Int = 0
)
