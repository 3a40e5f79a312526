/*
 * Builds an Action resource from one JSON object whose id data type is action or button; a missing
 * or null title or url becomes an empty string.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

class AirableActionParser(jsonObject: JsonObject, id:Id, depth: Int): AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        return Action(id,
            findFieldJson("title")?.asString ?: "",
            findFieldJson("url")?.asString ?: "")
    }

}
