/*
 * Reads a token string and its time value from a JSON object into a Token resource.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Token

class TokenParser(jsonObject: JsonObject, id: Id, depth: Int)
    : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val token = findFieldJson("token")?.asString ?: ""
        // An absent time yields -1, while an absent token yields an empty string.
        val time = findFieldJson("time")?.asInt ?: -1
        return Token(id, token, time)
    }
}
