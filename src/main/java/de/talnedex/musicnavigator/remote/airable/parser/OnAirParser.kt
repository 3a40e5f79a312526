/*
 * Builds an OnAir entry from JSON by parsing its nested artist and track objects through the
 * parser factory at the current depth and pairing them with the url. Parse failures are logged
 * with the offending JSON and rethrown, so the caller still sees them.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.OnAir
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Track

import timber.log.Timber

internal class OnAirParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val url: String = findFieldJson("url")?.asString ?: ""

        val artist = findFieldJson("artist")
        // Artist is required: if it is absent, !! throws, and a result that is not an Artist fails
        // the cast.
        val artistEntity: Artist = artist?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Artist
            } catch (e: AirableResourceParseException) {
                Timber.e(e, "parseEntity: $it")
                throw e
            }
        }!!

        val track = findFieldJson("track")
        // Track follows the same rules as artist.
        val trackEntity: Track = track?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Track
            } catch (e: AirableResourceParseException) {
                Timber.e(e, "parseEntity: $it")
                throw e
            }
        }!!

        return OnAir(id, url, artistEntity, trackEntity)
    }
}
