/*
 * Pairs the commandInfo required by LS9Info with one LS9PlayContent snapshot.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

data class LS9PlayInfo(
    override val commandInfo: CommandInfo,
    val content: LS9PlayContent
) : LS9Info
