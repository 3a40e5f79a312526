package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Resource

/**
 * Base for all parsers. depth counts nesting, and each child parser is created at its parent's
 * depth plus one.
 */
abstract class LS9Parser(protected val json: JsonObject, protected val depth: Int) {
    abstract fun parse(): LS9Resource

    // Returns the field's value, or null when it is missing or JSON null.
    protected fun findFieldJson(field: String, json: JsonObject = this.json): JsonElement? {
        if (json.has(field) && json[field] !is JsonNull) {
            return json[field]
        }
        return null
    }
}
