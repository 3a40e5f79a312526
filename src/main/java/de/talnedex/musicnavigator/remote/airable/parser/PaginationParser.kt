/*
 * Turns a pagination JSON object into a Pagination: the next and prev links become strings, and an
 * optional pages block becomes a Pages value.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Pages
import de.talnedex.musicnavigator.remote.airable.model.Pagination

class PaginationParser(jsonObject: JsonObject) : AirableParser(jsonObject, 0) {
    fun parse(): Pagination {
        return Pagination(
            next = findFieldJson("next")?.asString,
            prev = findFieldJson("prev")?.asString,
            pages = parsePages()
        )
    }

    private fun parsePages(): Pages? {
        val pagesJsonElement = findFieldJson("pages") ?: return null
        val pagesJsonObject = pagesJsonElement.asJsonObject
        // All four keys are read without null checks, so a pages block must carry each of them;
        // values such as [1,2,3] become the Int list [1, 2, 3].
        return Pages(
            url = pagesJsonObject.get("url").asString,
            replace = pagesJsonObject.get("replace").asString,
            current = pagesJsonObject.get("current").asInt,
            values = pagesJsonObject.get("values").asJsonArray.map { it.asInt }
        )
    }
}
