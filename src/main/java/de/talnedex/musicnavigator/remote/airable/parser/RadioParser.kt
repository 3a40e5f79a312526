/*
 * Parses a radio station object into a Radio. Scalar text fields are read directly. Every nested
 * resource is re-serialized to JSON, parsed by a new AirableResourceParserFactory parser at the
 * same depth, and then cast to its expected model type. The single objects place, language, onair
 * and feed are each guarded: an AirableResourceParseException is logged and that field becomes
 * null. The lists actions, genre and streams are not guarded, so one bad entry fails the whole
 * radio.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Feed
import de.talnedex.musicnavigator.remote.airable.model.Genre
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Language
import de.talnedex.musicnavigator.remote.airable.model.OnAir
import de.talnedex.musicnavigator.remote.airable.model.Place
import de.talnedex.musicnavigator.remote.airable.model.Radio
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Stream

import timber.log.Timber

class RadioParser(jsonObject: JsonObject, id: Id, depth : Int) : AirableResourceParser(jsonObject, depth,id) {

  override fun parse(parent: Resource?): Resource {
    // The title and url default to empty strings, while slogan and description stay null when they
    // are missing.
    val title = findFieldJson("title")?.asString.orEmpty()
    val url = findFieldJson("url")?.asString.orEmpty()
    val slogan = findFieldJson("slogan")?.asString
    val description = findFieldJson("description")?.asString
    val images = parseImages()
    val actions =
      findFieldJson("actions")?.asJsonArray?.map {
        AirableResourceParserFactory().getParser(it.toString(), depth).parse(null) as Action
      }

    val placeElement = findFieldJson("place")
    // If place cannot be parsed, the station still keeps its other data, and the log line carries
    // the raw place JSON for diagnosis.
    val place = placeElement?.let { placeJsonElement ->
      try {
        AirableResourceParserFactory().getParser(placeJsonElement.toString(),depth)
          .parse() as Place
      } catch (e: AirableResourceParseException) {
        Timber.e(e, "parseEntity: $placeJsonElement")
        null
      }
    }

    val languageElement = findFieldJson("language")
    val language = languageElement?.let { languageJsonElement ->
      try {
        AirableResourceParserFactory().getParser(languageJsonElement.toString(),depth)
          .parse() as Language
      } catch (e: AirableResourceParseException) {
        Timber.e(e, "parseEntity: $languageJsonElement")
        null
      }
    }

    val onAirElement = findFieldJson("onair")
    val onair = onAirElement?.let { onAirJsonElement ->
      try {
        AirableResourceParserFactory().getParser(onAirJsonElement.toString(),depth).parse() as OnAir
      } catch (e: AirableResourceParseException) {
        Timber.e(e, "parseEntity: $onAirJsonElement")
        null
      }
    }

    val genre =
      findFieldJson("genre")?.asJsonArray?.map {
        AirableResourceParserFactory().getParser(it.toString(),depth).parse(null) as Genre
      }

    val streams =
      findFieldJson("streams")?.asJsonArray?.map {
        AirableResourceParserFactory().getParser(it.toString(),depth).parse(null) as Stream
      }

    val feedElement = findFieldJson("feed")
    val feed = feedElement?.let { feedJsonElement ->
      try {
        AirableResourceParserFactory().getParser(feedJsonElement.toString(),depth).parse() as Feed
      } catch (e: AirableResourceParseException) {
        Timber.e(e, "parseEntity: $feedJsonElement")
        null
      }
    }

    val content = parseContent()

    // The JSON key genre maps to the model field genres.
    return Radio(
        id = id,
        title = title,
        url = url,
        slogan = slogan,
        description = description,
        images = images,
        actions = actions,
        place = place,
        language = language,
        onair = onair,
        genres = genre,
        streams = streams,
        feed = feed,
        content = content
    )
  }
}
