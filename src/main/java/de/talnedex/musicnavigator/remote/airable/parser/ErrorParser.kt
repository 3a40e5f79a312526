/*
 * Turns one JSON object into an AirableError carrying the parsed id and the message, which falls
 * back to an empty string when absent; no other fields are read.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.AirableError
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

class ErrorParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val errorId = getId()

        val message = findFieldJson("message")?.asString ?: ""

        return AirableError(
                id = errorId,
                message = message
        )
    }
}
