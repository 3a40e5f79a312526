/*
 * Turns one JSON object into a Feed. Plain text fields are read directly. Actions, place, language
 * and each genre are re-serialized and handed to parsers from AirableResourceParserFactory at the
 * same depth, then cast to their expected model types. Content is parsed last through
 * parseContent.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Feed
import de.talnedex.musicnavigator.remote.airable.model.Genre
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Language
import de.talnedex.musicnavigator.remote.airable.model.Place
import de.talnedex.musicnavigator.remote.airable.model.Resource

import timber.log.Timber

class FeedParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val feedId = getId()

        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        // slogan, description and date stay null when absent, while title and url fall back to an
        // empty string.
        val slogan = findFieldJson("slogan")?.asString
        val description = findFieldJson("description")?.asString

        val actions = findFieldJson("actions")
                ?.asJsonArray
                ?.map { jsonElement ->
                    AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(null) as Action
                }

        val images = parseImages()

        val place = findFieldJson("place")?.let {
            // A place that fails with AirableResourceParseException is logged and dropped as null,
            // so the feed is still built; the same holds for language below.
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Place
            } catch (ex: AirableResourceParseException) {
                Timber.e(ex, "parseEntity: $it")
                null
            }
        }

        val language = findFieldJson("language")?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse() as Language
            } catch (ex: AirableResourceParseException) {
                Timber.e(ex, "parseEntity: $it")
                null
            }
        }

        // Genres come from the singular genre key and, like actions, are not guarded: a parse
        // failure in any one element ends the whole feed parse.
        val genres = findFieldJson("genre")
                ?.asJsonArray
                ?.map { jsonElement ->
                    AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(null) as Genre
                }

        val date = findFieldJson("date")?.asString

        val content = parseContent()

        return Feed(
                id = feedId,
                title = title,
                url = url,
                slogan = slogan,
                description = description,
                actions = actions,
                images = images,
                place = place,
                language = language,
                genres = genres,
                date = date,
                content = content
        )
    }
}
