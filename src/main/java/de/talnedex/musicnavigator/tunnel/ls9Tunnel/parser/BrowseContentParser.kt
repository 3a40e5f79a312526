/*
 * Turns a browse-content JSON object into an LS9BrowseContent. Missing or JSON-null scalars
 * default to an empty string or 0, except PageNo and TotalItems, which stay null. Each ItemList
 * entry goes to BrowseItemParser one depth level down.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContent
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseContentItem
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Resource

class BrowseContentParser(json: JsonObject, depth: Int) : LS9Parser(json, depth) {
    override fun parse(): LS9Resource {
        return LS9BrowseContent(
            browser = findFieldJson("Browser")?.asString ?: "",
            currentPath = findFieldJson("CurrentPath")?.asString ?: "",
            index = findFieldJson("Index")?.asInt ?: 0,
            itemCount = findFieldJson("Item Count")?.asInt ?: 0,
            pageNo = findFieldJson("PageNo")?.asInt,
            totalItems = findFieldJson("TotalItems")?.asInt,
            items = parseItems() ?: emptyList()
        )
    }

    private fun parseItems(): List<LS9BrowseContentItem>? {
        val items = findFieldJson("ItemList")?: return null
        val array = items.asJsonArray ?: return null
        // The cast holds because BrowseItemParser.parse builds an LS9BrowseContentItem, and an
        // entry that is not a JSON object throws in asJsonObject.
        return array.map { BrowseItemParser(it.asJsonObject, depth + 1).parse() as LS9BrowseContentItem }
    }
}
