/*
 * Shared base for the JSON parsers. It wraps one Gson object and gives subclasses field lookup
 * that tolerates absent or null fields. It also has helpers that turn JSON arrays into string
 * lists, or into item lists built by parsers the factory picks.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

abstract class BaseInfoFileParser(protected val json: JsonObject){

    /**
     * Returns null both when the field is absent and when it holds JSON null, so callers can
     * supply a default with ?:.
     */
    protected fun findFieldJson(field: String, json: JsonObject = this.json): JsonElement? {
        return if (json.has(field) && json[field] !is JsonNull) {
            json[field]
        } else {
            null
        }
    }

    protected inline fun <reified T: InfoFileResourceContent> parseList(field: String, fileType: InfoFileType, depth: Int): List<T>? {
        return findFieldJson(field)?.asJsonArray?.filter { it !is JsonNull }?.map { child ->
            InfoFileParserFactory().getResourceParser(child.asJsonObject, fileType, depth).parse() as T
        }
    }

    protected fun parseStringList(field: String): List<String>? {
        return findFieldJson(field)?.asJsonArray?.map { it.asString }
    }

}
