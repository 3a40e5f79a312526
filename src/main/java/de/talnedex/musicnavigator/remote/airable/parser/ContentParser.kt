/*
 * Builds a Content value from a JSON object: every element of entries is parsed by a
 * factory-supplied parser at the same depth and given the parent held by this parser, and the
 * optional collection and pagination objects are read alongside.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Collection
import de.talnedex.musicnavigator.remote.airable.model.Content
import de.talnedex.musicnavigator.remote.airable.model.Pagination
import de.talnedex.musicnavigator.remote.airable.model.Resource

class ContentParser(jsonObject: JsonObject, depth: Int, val parent: Resource?) : AirableParser(jsonObject, depth) {

    /**
     * Missing entries yields an empty list rather than null; collection and pagination are null
     * when their fields are absent.
     */
    fun parse() = Content(
            entries = findFieldJson("entries")
                    ?.asJsonArray
                    ?.map { jsonElement ->
                        AirableResourceParserFactory().getParser(jsonElement.toString(), depth).parse(parent)
                    } ?: emptyList(),
            collection = parseCollection(),
            pagination = parsePagination()
    )

    private fun parseCollection(): Collection? {
        return findFieldJson("collection")?.let {
            val jsonObject = it.asJsonObject
            // Once collection is present, size, limit and offset are read without checks, so each
            // must be present as a number.
            val size = jsonObject["size"].asInt
            val limit = jsonObject["limit"].asInt
            val offset = jsonObject["offset"].asInt
            Collection(size, limit, offset)
        }
    }

    private fun parsePagination(): Pagination? {
        return findFieldJson("pagination")?.let {
            val jsonObject = it.asJsonObject
            PaginationParser(jsonObject).parse()
        }
    }
}
