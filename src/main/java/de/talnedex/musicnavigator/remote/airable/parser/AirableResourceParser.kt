/*
 * Base for parsers that turn one JSON resource with an already parsed Id into a Resource; the
 * factory picks the subclass and callers then invoke parse.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

abstract class AirableResourceParser: AirableParser {

    @JvmField
    protected val id: Id

    constructor(jsonResponse: JsonObject, depth: Int, id: Id):
            super(jsonResponse, depth){
        this.id = id
    }

    abstract fun parse(parent: Resource? = null): Resource

    fun getId() = id

    /**
     * True only when a quality array contains the string hires; an absent or null quality gives
     * false.
     */
    fun isHiRez() = findFieldJson("quality")?.asJsonArray
        ?.contains(JsonPrimitive("hires")) ?: false

    fun isExplicit() = findFieldJson("explicit")?.asBoolean ?: false
}
