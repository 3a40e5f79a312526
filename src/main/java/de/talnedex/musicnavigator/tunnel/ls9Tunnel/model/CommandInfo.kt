/*
 * Pairs a numeric command id with a title.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

data class CommandInfo(
    val cmdId: Int,
    val title: String
)
