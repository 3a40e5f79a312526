/*
 * Stream quality name with optional bitrate, sample rate and bit depth strings.
 */
package de.talnedex.musicnavigator.data.model

data class StreamQualityEntity(
    val name: String,
    val bitrate: String? = null,
    val sampleRate: String? = null,
    val bitDepth: String? = null
)
