package de.talnedex.musicnavigator.data.model

/**
 * Stores UPnP Volume service info for a particular active MediaDevice.
 * For now only models the logical volume scale, we do not distinct between different channels.
 */
data class VolumeInfoEntity(
    val level: Int,
    val zeroLevel: Int,
    val maxLevel: Int
)
