/*
 * Chooses the parser for one JSON resource. The text is parsed into an object, its id array
 * becomes an Id, and the Id's data type selects a concrete parser built with that JSON, the Id and
 * the caller's depth. Callers then call parse on the result. Objects without an id go to
 * SkipParser, while unknown data types and id failures raise AirableResourceParseException.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonParser
import de.talnedex.musicnavigator.remote.airable.model.Id
import timber.log.Timber

class AirableResourceParserFactory {

    fun getParser(response: String, depth: Int): AirableResourceParser{
        // The input is a string, so callers holding a JsonElement serialize it and it is reparsed
        // here; a top-level value that is not an object throws from asJsonObject.
        val json = JsonParser().parse(response).asJsonObject

        if (json.has("id")) {
            // The id must be a JSON array; only failures inside IdParser below are wrapped in
            // AirableResourceParseException.
            val idArray = json["id"].asJsonArray
            val id: Id
            try {
                id = IdParser().parse(idArray)
            } catch (e: Throwable) {
                throw AirableResourceParseException("error while parsing resource's id: $idArray", e)
            }
            // Several data types share a parser: action and button, filter and directory, episode
            // and feed.episode, and the three stream types, so for example feed.stream yields
            // AirableStreamParser.
            return when (id.dataType) {
                "sorting" -> SortingParser(json, id, depth)
                "language" -> LanguageParser(json, id, depth)
                "episode" -> EpisodeParser(json, id, depth)
                "action" -> AirableActionParser(json, id, depth)
                "artist" -> ArtistParser(json, id, depth)
                "button" -> AirableActionParser(json, id, depth)
                "filter" -> DirectoryParser(json, id, depth)
                "accesstoken" -> TokenParser(json, id, depth)
                "directory" -> DirectoryParser(json, id, depth)
                "stream" -> AirableStreamParser(json, id, depth)
                "redirect" -> RedirectParser(json, id, depth)
                "program" -> ProgramParser(json, id, depth)
                "feed" -> FeedParser(json, id, depth)
                "form" -> FormParser(json, id, depth)
                "album" -> AlbumParser(json, id, depth)
                "error" -> ErrorParser(json, id, depth)
                "field" -> FieldParser(json, id, depth)
                "genre" -> GenreParser(json, id, depth)
                "onair" -> OnAirParser(json, id, depth)
                "place" -> PlaceParser(json, id, depth)
                "radio" -> RadioParser(json, id, depth)
                "track" -> TrackParser(json, id, depth)
                "listing" -> ListingParser(json, id, depth)
                "feed.stream" -> AirableStreamParser(json, id, depth)
                "message" -> MessageParser(json, id, depth)
                "feed.episode" -> EpisodeParser(json, id, depth)
                "radio.stream" -> AirableStreamParser(json, id, depth)
                "network" -> NetworkParser(json, id, depth)
                "playlist" -> PlaylistParser(json, id, depth)

                else -> throw AirableResourceParseException("Can't find parser for datatype = ${id.dataType}")
            }
        } else {
             // An object with no id is only logged at verbose level and not rejected.
             Timber.v("getParser: NO ID: $json")
            return SkipParser(json)
        }
    }
}
