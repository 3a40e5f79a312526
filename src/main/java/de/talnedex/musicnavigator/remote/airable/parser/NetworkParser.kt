/*
 * Builds a Network from JSON, where title, url and description fall back to empty strings and
 * images come from the inherited helper.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Network
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class NetworkParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val title: String = findFieldJson("title")?.asString ?: ""
        val url: String = findFieldJson("url")?.asString ?: ""
        val description: String = findFieldJson("description")?.asString ?: ""
        // The value is read under this exact key and is the only member left nullable, so a
        // missing key gives null.
        val abbriveation = findFieldJson("abbriveation")?.asString
        val images = parseImages()
        return Network(id, title, url, description, abbriveation, images)
    }
}
