/*
 * Turns a JSON object into a Sorting entry holding its title, its url and a flag marking it as
 * current.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Sorting

class SortingParser(jsonObject: JsonObject, id: Id, depth: Int)
    : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        // The current flag stays null when absent, while title and url fall back to empty strings.
        val current = findFieldJson("current")?.asBoolean
        return Sorting(id, title, url, current)
    }
}
