/*
 * Immutable value for one playback source, with no logic of its own.
 */
package de.talnedex.musicnavigator.domain.model

/**
 * Callers must pass id, selectCommand, name and browsable; the rest default to favorite, enabled,
 * available and MediaType.UNDEFINED.
 */
data class PlaySource(
    val id: Int,
    val selectCommand: Int,
    val name: String,
    val mediaType: MediaType = MediaType.UNDEFINED,
    val favorite: Boolean = true,
    val deviceId: String? = null,
    val browsable: Boolean,
    val disabled: Boolean = false,
    val available: Boolean = true,
    val customIcon: SourceIcon? = null,
)
