/*
 * Builds a Listing from JSON the same way GenreParser builds a Genre: title and url fall back to
 * empty strings, while images and nested content come from the inherited helpers.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Listing
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class ListingParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    /**
     * The parent is not passed on.
     */
    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val title: String = findFieldJson("title")?.asString ?: ""
        val url: String = findFieldJson("url")?.asString ?: ""
        val images = parseImages()
        val content = parseContent()
        return Listing(id, title, url, images, content)
    }
}
