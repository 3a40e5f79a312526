/*
 * Builds a Language from JSON with the same title, url and images handling as the other simple
 * resource parsers, plus an optional iso text that stays null when absent.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Language
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class LanguageParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        // Title and url fall back to empty strings, never null.
        val title: String = findFieldJson("title")?.asString ?: ""
        val url: String = findFieldJson("url")?.asString ?: ""
        val images = parseImages()
        val iso: String? = findFieldJson("iso")?.asString
        return Language(id, title, url, images, iso)
    }
}
