/*
 * Immutable value of three integers: a volume level with its zero and maximum levels.
 */
package de.talnedex.musicnavigator.presentation.model

data class VolumeInfoView(
    val level: Int,
    val zeroLevel: Int,
    val maxLevel: Int
)
