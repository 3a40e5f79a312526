/*
 * LS9 resource that also carries a CommandInfo.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

interface LS9Info : LS9Resource {
    val commandInfo: CommandInfo
}
