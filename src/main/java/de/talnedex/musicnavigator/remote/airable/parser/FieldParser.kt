/*
 * Builds a Field model from one form-field JSON object, reading its scalar members directly and
 * collecting the options object into a string map; the parent argument is not used.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Field
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class FieldParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val title: String? = findFieldJson("title")?.asString
        // Only type defaults to an empty string; the other texts stay null when absent.
        val type = findFieldJson("type")?.asString ?: ""
        val description: String? = findFieldJson("description")?.asString
        val value: String? = findFieldJson("value")?.asString
        val options: Map<String, String>? = parseOptions()
        val required: Boolean? = findFieldJson("required")?.asBoolean
        return Field(id, title, type, description, value, options, required)
    }

    /**
     * Returns null when options is absent and an empty map when it is an empty object; {"a":"1"}
     * gives a=1, and each value must read as a string.
     */
    private fun parseOptions(): Map<String, String>? {
        var result: MutableMap<String, String>? = null
        val options = findFieldJson("options")
        if (options != null) {
            result = mutableMapOf()
            val optionsJsonObject = options.asJsonObject
            val keys = optionsJsonObject.keySet()
            for (key in keys) {
                val value = optionsJsonObject.get(key)
                result[key] = value.asString
            }
        }
        return result
    }
}
