/*
 * Parses a skip response into a Skip resource with a fixed Id and depth 0, reading each field
 * explicitly from jsonResponse.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Skip

class SkipParser(json: JsonObject)
    : AirableResourceParser(
        json,
        0,
        Id("deezer", "skip", "skip")
) {
    override fun parse(parent: Resource?): Resource {
        // A missing available field defaults to 0, and missing status or url fields default to
        // empty strings.
        val available = findFieldJson("available", jsonResponse)?.asInt ?: 0
        val status = findFieldJson("status", jsonResponse)?.asString ?: ""
        val url = findFieldJson("url", jsonResponse)?.asString ?: ""
        return Skip(id, available, status, url)
    }
}
