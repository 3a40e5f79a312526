/*
 * Base for the JSON parsers. It holds the response object and a mutable depth, and offers helpers
 * that read optional fields. Nested resources are sent back through the parser factory with the
 * current depth.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Content
import de.talnedex.musicnavigator.remote.airable.model.Image
import de.talnedex.musicnavigator.remote.airable.model.Resource
import timber.log.Timber

abstract class AirableParser {

    protected val jsonResponse: JsonObject

    var depth: Int

    constructor(jsonResponse: JsonObject, depth: Int){
        this.jsonResponse = jsonResponse
        this.depth = depth
    }

    /**
     * Treats a missing key and an explicit JSON null alike by returning null; pass json to read
     * from a nested object instead of the response.
     */
    protected fun findFieldJson(field:String, json: JsonObject = this.jsonResponse): JsonElement?{
        return if (json.has(field) && json.get(field) !is JsonNull) json.get(field) else null
    }

    protected fun parseImages(): List<Image>? {
        return findFieldJson("images")
            ?.asJsonArray
            ?.map { ImageParser(it.asJsonObject).parse() }
    }

    protected inline fun<reified T: Resource> parseEntity(field:String): T? {
        var result: T? = null
        val json = findFieldJson(field)
        if (json != null) {
            try{
                // Only AirableResourceParseException is caught and logged, which yields null; the
                // element is serialized and then reparsed by the factory.
                result = (AirableResourceParserFactory().getParser(json.toString(), depth)
                    .parse(parent = null) as T?)
            } catch (e:AirableResourceParseException) {
                Timber.e(e, "parseEntity: $json")
            }
        }
        return result
    }

    /**
     * Unlike parseEntity, a failure for any element propagates and aborts the whole list; the same
     * parent is passed to every item.
     */
    protected inline fun<reified T: Resource> parseList(field: String, parent: Resource? = null): List<T>? =
        findFieldJson(field)
            ?.asJsonArray
            ?.map { AirableResourceParserFactory()
                .getParser(it.toString(), depth)
                .parse(parent) as T }

    /**
     * Depth rises on every call, even one that returns null. A root built at depth 0 reaches 1,
     * continues and hands 1 to ContentParser; any parser at depth 1 that calls this reaches 2 and
     * gets null.
     */
    protected fun parseContent(parent: Resource? = null): Content? {
        // Nested content is parsed only one level deep
        if (++depth > 1)
            return null

        var content: Content? = null
        val json = findFieldJson("content")
        if (json != null) {
            println("Airable parser content = $json")
            // An empty JSON array counts as no content and is stopped before asJsonObject.
            if (json.toString() == "[]")
                return null
            content = ContentParser(json.asJsonObject, depth, parent).parse()
        }
        return content
    }


}
