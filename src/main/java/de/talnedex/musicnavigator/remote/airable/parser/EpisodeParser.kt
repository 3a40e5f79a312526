/*
 * Turns one JSON object into an Episode, with each element of streams parsed by a factory-supplied
 * parser at the same depth and cast to Stream.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Episode
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Stream

class EpisodeParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val episodeId = getId()

        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""

        val description = findFieldJson("description")?.asString
        val date = findFieldJson("date")?.asString

        // Streams are required: if the field is absent the !! throws NullPointerException, and an
        // element that does not parse to a Stream throws ClassCastException.
        val streams = findFieldJson("streams")
                ?.asJsonArray
                ?.map { jsonElement ->
                    AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(null) as Stream
                }!!

        val images = parseImages()

        // A missing duration counts as 0, whereas description and date stay null.
        val duration = findFieldJson("duration")?.asInt ?: 0

        return Episode(
                id = episodeId,
                title = title,
                url = url,
                description = description,
                date = date,
                streams = streams,
                images = images,
                duration = duration
        )
    }
}
