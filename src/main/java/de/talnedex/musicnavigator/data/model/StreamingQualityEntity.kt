/*
 * Three streaming quality levels, declared from lowest to highest.
 */
package de.talnedex.musicnavigator.data.model

enum class StreamingQualityEntity {
    LOWEST,
    MEDIUM,
    HIGHEST
}
