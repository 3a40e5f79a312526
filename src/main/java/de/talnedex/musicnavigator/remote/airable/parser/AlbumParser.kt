/*
 * Turns one JSON object into an Album. Plain fields are read with findFieldJson. Nested actions
 * and the artist are each re-serialized with toString and parsed by a parser from
 * AirableResourceParserFactory at the same depth. The album is first built without content so that
 * parseContent can be given the album itself, and the result is a copy carrying that content.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Album
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

import timber.log.Timber

class AlbumParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val albumId = getId()

        // A missing title or url becomes an empty string, while description, type and release stay
        // null when absent.
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        val description = findFieldJson("description")?.asString
        val images = parseImages()

        val actions = findFieldJson("actions")
            ?.asJsonArray
            ?.map { jsonElement ->
                AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(null) as Action
            }

        val artist = findFieldJson("artist")?.let {
            // Only AirableResourceParseException is caught here: it is logged, the artist stays
            // null and the album is still built.
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Artist
            } catch (ex: AirableResourceParseException) {
                Timber.e(ex, "parseEntity: $it")
                null
            }
        }

        val type = findFieldJson("type")?.asString
        val release = findFieldJson("release")?.asInt
        val hiRez = isHiRez()
        val explicit = isExplicit()

        val album = Album(
            id = albumId,
            title = title,
            url = url,
            description = description,
            images = images,
            actions = actions,
            content = null,
            artist = artist,
            type = type,
            release = release,
            isHiRes = hiRez,
            isExplicit = explicit
        )

        return album.copy(content = parseContent(album))
    }
}
