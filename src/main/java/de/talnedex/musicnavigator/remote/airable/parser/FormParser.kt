/*
 * Builds a Form from JSON by reading its header texts and handing each element of the fields and
 * buttons arrays back to the parser factory, at the same depth, as its own JSON string.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Field
import de.talnedex.musicnavigator.remote.airable.model.Form
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class FormParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val title: String = findFieldJson("title")?.asString ?: ""
        val url: String = findFieldJson("url")?.asString ?: ""
        val description: String? = findFieldJson("description")?.asString
        // Both arrays are required: a missing one makes !! throw, and an element that does not
        // parse to a Field, or to an Action below, fails the cast.
        val fields = findFieldJson("fields")?.asJsonArray?.map {
            val parser = AirableResourceParserFactory().getParser(it.toString(), depth)
            parser.parse(null) as Field
        }!!
        val buttons = findFieldJson("buttons")?.asJsonArray?.map {
            val parser = AirableResourceParserFactory().getParser(it.toString(), depth)
            parser.parse(null) as Action
        }!!
        return Form(id, title, url, description, fields, buttons)
    }
}
