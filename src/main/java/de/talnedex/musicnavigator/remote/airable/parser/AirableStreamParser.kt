/*
 * Builds a Stream resource for stream, feed.stream and radio.stream ids. It reads title, url and
 * type from the top level. The optional events and codec objects are handed to private helpers,
 * which read their keys through findFieldJson's json argument.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Stream
import de.talnedex.musicnavigator.remote.airable.model.StreamCodec
import de.talnedex.musicnavigator.remote.airable.model.StreamEvents
import com.google.gson.JsonObject

class AirableStreamParser(jsonObject: JsonObject, id: Id, depth: Int)
    : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        return Stream(id,
            findFieldJson("title")?.asString ?: "",
            findFieldJson("url")?.asString ?: "",
            parseEvents(),
            parseCodec(),
            findFieldJson("type")?.asString)
    }

    /**
     * Returns null when events is absent or JSON null; otherwise play, stop and error are each
     * read from the nested object and may be null on their own.
     */
    private fun parseEvents(): StreamEvents? {
        var events: StreamEvents? = null
        val eventsJson = findFieldJson("events")
        if (eventsJson != null) {
            val jsonEl = eventsJson.asJsonObject
            events = StreamEvents(
                findFieldJson("play", jsonEl)?.asString,
                findFieldJson("stop", jsonEl)?.asString,
                findFieldJson("error", jsonEl)?.asString
            )
        }
        return events
    }

    private fun parseCodec(): StreamCodec? {
        println("CodecParser: ${jsonResponse.get("codec") == null}" )
        var codec: StreamCodec? = null
        val codecJson = findFieldJson("codec")
        if (codecJson != null) {
            codecJson.asJsonObject?.let {
                // Within codec, name is read with plain get, so unlike id, bitrate, samplerate and
                // bitdepth it must be present and non-null.
                codec = StreamCodec(
                    findFieldJson("id", it)?.asString,
                    it.get("name").asString,
                    findFieldJson("bitrate", it)?.asInt,
                    findFieldJson("samplerate", it)?.asInt,
                    findFieldJson("bitdepth", it)?.asInt)
            }
        }
        return codec
    }
}
