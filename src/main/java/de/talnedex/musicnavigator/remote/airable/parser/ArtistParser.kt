/*
 * Turns one JSON object into an Artist with id, title, url, images, actions and content; each
 * element of the actions array is parsed by a factory-supplied parser at the same depth and must
 * come out as an Action.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

class ArtistParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val artistId = getId()

        // An absent title or url becomes an empty string.
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""

        val images = parseImages()

        val actions = findFieldJson("actions")
                ?.asJsonArray
                ?.map { jsonElement ->
                    AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(null) as Action
                }

        // parseContent is called with no argument here, before the Artist exists.
        val content = parseContent()

        return Artist(
                id = artistId,
                title = title,
                url = url,
                images = images,
                actions = actions,
                content = content
        )
    }

}
