/*
 * Handles replies whose CMD ID is 1. The CommandInfo already read by the factory is paired with
 * the Window CONTENTS object, which BrowseContentParser parses at depth plus one, to form an
 * LS9BrowseInfo.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.CommandInfo
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContent
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseInfo
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Info

class LS9BrowseInfoParser(json: JsonObject, depth: Int, command: CommandInfo): LS9InfoParser(
    json, depth, command
) {
    override fun parseInfo(): LS9Info {
        return LS9BrowseInfo(
            commandInfo = this.command,
            content = parseContent()
        )
    }

    private fun parseContent(): LS9BrowseContent {
        var content = getContentJson()
        // A missing or JSON-null Window CONTENTS aborts the whole reply rather than defaulting,
        // unlike the field-level parsers below it.
        if (content == null) throw LS9ParsingError("BrowseInfo content is null")
        return BrowseContentParser(content, depth + 1).parse() as LS9BrowseContent
    }

}
