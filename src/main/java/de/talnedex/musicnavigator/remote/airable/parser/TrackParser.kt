/*
 * Builds a Track from a JSON object by reading scalar fields directly and passing each nested
 * actions, streams, artist and album element to a new factory parser at the same depth. Each
 * result is cast to its expected model type, and images, the hi-res flag and the explicit flag
 * come from helper calls.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Album
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Stream
import de.talnedex.musicnavigator.remote.airable.model.Track
import timber.log.Timber

class TrackParser(jsonObject: JsonObject, id: Id, depth: Int)
    : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        // Actions and streams stay null when their arrays are absent. A parse error inside either
        // array is not caught here, so it propagates out of parse.
        val actions = findFieldJson("actions")?.asJsonArray?.map {
            AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Action
        }
        val images = parseImages()
        val streams = findFieldJson("streams")?.asJsonArray?.map {
            AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Stream
        }
        // If the nested artist fails to parse, the error is logged and artist becomes null instead
        // of aborting the whole track.
        val artist = findFieldJson("artist")?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Artist
            } catch (e: AirableResourceParseException) {
                Timber.e(e, "parseEntity: $it")
                null
            }
        }
        // Fall back to the parent album when the track carries none itself
        val album = findFieldJson("album")?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Album
            } catch (e: AirableResourceParseException) {
                Timber.e(e, "parseEntity: $it")
                null
            }
        } ?: parent as? Album
        val description = findFieldJson("description")?.asString ?: ""
        val duration = findFieldJson("duration")?.asInt ?: 0
        val loseless = isHiRez()
        val explicit = isExplicit()
        return Track(
            id,
            title,
            url,
            actions,
            images,
            streams,
            artist,
            album,
            description,
            duration,
            loseless,
            explicit
        )
    }
}
