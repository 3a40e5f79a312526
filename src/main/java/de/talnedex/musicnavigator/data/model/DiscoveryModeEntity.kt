/*
 * Discovery setting holding a single flag for filtering players.
 */
package de.talnedex.musicnavigator.data.model

data class DiscoveryModeEntity(
    val filterPlayers: Boolean
)
