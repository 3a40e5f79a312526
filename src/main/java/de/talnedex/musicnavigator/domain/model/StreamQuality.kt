package de.talnedex.musicnavigator.domain.model

/** Audio stream quality information. */
data class StreamQuality(
    val name: String,
    val bitrate: String? = null,
    val sampleRate: String? = null,
    val bitDepth: String? = null
)
