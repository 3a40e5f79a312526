/*
 * Turns one JSON object into a Directory holding only id, title, url and images; no actions or
 * content are read, and a missing title or url becomes an empty string.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Directory
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

class DirectoryParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val directoryId = getId()

        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""

        val images = parseImages()

        return Directory(
                id = directoryId,
                title = title,
                url = url,
                images = images
        )
    }
}
