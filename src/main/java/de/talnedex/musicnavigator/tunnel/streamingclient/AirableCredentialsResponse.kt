/*
 * Turns a SERVICE_CREDENTIALS reply into AirableServiceCredentials by removing the name and
 * splitting the rest on single spaces.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials

class AirableCredentialsResponse(rawResponse: String) : Response<AirableServiceCredentials>(rawResponse) {
    companion object {
        const val NAME = "SERVICE_CREDENTIALS: "
    }

    override fun parse(): AirableServiceCredentials {
        if (!rawResponse.contains(NAME))
            throw ResponseException("Can't parse as ${javaClass.simpleName} response $rawResponse")

        // Every occurrence of NAME is removed, e.g. "SERVICE_CREDENTIALS: x known a b" gives [x,
        // known, a, b]; doubled spaces produce empty fields.
        val values = rawResponse.replace(NAME, "").split(" ")

        if (values.size < 2)
            throw ResponseException("AirableServiceCredentials: Error parsing response $rawResponse")

        // The flag is true only for the exact word "known"; a missing third or fourth field
        // becomes an empty string.
        return AirableServiceCredentials(
            values[0],
            values[1] == "known",
            if(values.size > 2) values[2] else "",
            if(values.size > 3) values[3] else ""
        )
    }
}
