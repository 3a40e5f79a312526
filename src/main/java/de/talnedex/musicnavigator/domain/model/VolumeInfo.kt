package de.talnedex.musicnavigator.domain.model

/**
 * Nothing here checks that level or zeroLevel lie within maxLevel.
 */
data class VolumeInfo(
    /**
     * Reported volume level of device
     */
    val level: Int,
    /**
     * Level which means zero dB
     */
    val zeroLevel: Int,
    /**
     * Maximum level
     */
    val maxLevel: Int,
)
