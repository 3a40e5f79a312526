/*
 * Wraps one flag, filterPlayers, which is true unless the caller passes false.
 */
package de.talnedex.musicnavigator.domain.model

data class DiscoveryMode (

    val filterPlayers : Boolean = true
)
