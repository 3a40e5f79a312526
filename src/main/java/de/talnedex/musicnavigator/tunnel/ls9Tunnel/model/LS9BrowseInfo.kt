/*
 * A browse response that joins its command info with the browse content, as an LS9Info.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

data class LS9BrowseInfo(
    override val commandInfo: CommandInfo,
    val content: LS9BrowseContent
) : LS9Info
