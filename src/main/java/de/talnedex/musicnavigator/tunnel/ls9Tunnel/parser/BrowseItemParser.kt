/*
 * Builds one LS9BrowseContentItem from a single ItemList entry. Each field is read through
 * findFieldJson, so a missing or JSON-null field becomes 0 or an empty string. A present value is
 * converted by Gson's accessor, which can throw for an incompatible type.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContentItem
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Resource

class BrowseItemParser(json: JsonObject, depth: Int) : LS9Parser(json, depth) {
    override fun parse(): LS9Resource {
        return LS9BrowseContentItem(
            fav = findFieldJson("Fav")?.asInt ?: 0,
            itemId = findFieldJson("Item ID")?.asInt ?: 0,
            itemType = findFieldJson("ItemType")?.asString ?: "",
            name = findFieldJson("Name")?.asString ?: "",
            stationImage = findFieldJson("StationImage")?.asString ?: ""
        )
    }
}
