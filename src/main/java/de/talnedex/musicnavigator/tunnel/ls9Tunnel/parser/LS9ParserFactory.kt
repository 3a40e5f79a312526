/*
 * Parses a raw JSON string, reads CMD ID and Title into a CommandInfo, and picks the matching
 * parser: 1 for browse, 3 for play. The returned parser has not parsed anything yet, so callers
 * must still call parse.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.CommandInfo

class LS9ParserFactory {
    fun getParser(data: String, depth: Int): LS9InfoParser {
        val json = JsonParser().parse(data).asJsonObject
        val cmdInfo = parseCommandInfo(json)
        return when (cmdInfo.cmdId) {
            1 -> LS9BrowseInfoParser(json, depth, cmdInfo)
            3 -> LS9PlayInfoParser(json, depth, cmdInfo)
            else -> throw LS9ParsingError("Can't find parser for command $cmdInfo")
        }
    }

    private fun parseCommandInfo(json: JsonObject): CommandInfo {
        // These two fields get no defaults: get returns null for a missing key, and the member
        // call then throws.
        val cmdId = json.get("CMD ID").asInt
        val cmdTitle = json.get("Title").asString
        return CommandInfo(cmdId, cmdTitle)
    }
}
