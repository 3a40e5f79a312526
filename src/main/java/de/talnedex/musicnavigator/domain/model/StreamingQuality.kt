/*
 * Streaming quality levels, declared from lowest to highest.
 */
package de.talnedex.musicnavigator.domain.model

enum class StreamingQuality {
    LOWEST,
    MEDIUM,
    HIGHEST
}
