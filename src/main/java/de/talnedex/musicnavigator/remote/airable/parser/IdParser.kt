/*
 * Reads a positional array [service, account, resource] into an Id; ["s","a",null] gives resource
 * "", and fewer than three elements fail.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonArray

import de.talnedex.musicnavigator.remote.airable.model.Id

internal class IdParser {

    fun parse(json: JsonArray): Id {
        val serviceId = json[0].asString
        val accountId = json[1].asString
        val resourceId = if (json[2].isJsonNull) "" else json[2].asString
        return Id(serviceId, accountId, resourceId)
    }
}
