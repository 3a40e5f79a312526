/*
 * Handles replies whose CMD ID is 3, mirroring the browse parser. The factory's CommandInfo is
 * paired with the Window CONTENTS object, which PlayContentParser parses one level deeper, to form
 * an LS9PlayInfo.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.CommandInfo
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Info
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9PlayContent
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9PlayInfo

class LS9PlayInfoParser(json: JsonObject, depth: Int, command: CommandInfo): LS9InfoParser(
    json, depth, command
) {
    override fun parseInfo(): LS9Info {
        return LS9PlayInfo(
            commandInfo = command,
            content = parseContent()
        )
    }

    private fun parseContent(): LS9PlayContent {
        var content = getContentJson()
        // Missing content aborts with LS9ParsingError, so no partial LS9PlayInfo is ever built.
        if (content == null) throw LS9ParsingError("Play info content is null")
        return PlayContentParser(content, depth + 1).parse() as LS9PlayContent
    }
}
