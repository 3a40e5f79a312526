/*
 * Reads one place object into a Place that keeps the parser's id. The title falls back to an empty
 * string, while url, iso, type and geo stay null when they are absent.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Place
import de.talnedex.musicnavigator.remote.airable.model.Resource

class PlaceParser(jsonObject: JsonObject, id: Id, depth : Int) : AirableResourceParser(jsonObject, depth, id) {



    override fun parse(parent: Resource?): Resource {
        val name = findFieldJson("title")?.asString.orEmpty()
        val url = findFieldJson("url")?.asString
        val images = parseImages()
        val iso = findFieldJson("iso")?.asString
        val type = findFieldJson("type")?.asString
        val geo = parseGeo()

        return Place(
            id = id,
            title = name,
            url = url,
            images = images,
            iso = iso,
            type = type,
            geo = geo
        )
    }

    /**
     * Each geo element is converted to a Float, so [52.5, 13.4] yields a two-item list; the length
     * of the list is not checked.
     */
    private fun parseGeo(): List<Float>? {
        val jsonElement = findFieldJson("geo") ?: return null
        return jsonElement.asJsonArray.map { it.asFloat }
    }
}
