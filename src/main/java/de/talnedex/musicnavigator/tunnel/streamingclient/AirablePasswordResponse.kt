/*
 * Extracts the password from an AIRABLE_PASSWORD reply by removing every copy of the name; a reply
 * without that name throws ResponseException.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AirablePasswordResponse(rawResponse: String) : Response<String>(rawResponse) {
    companion object {
        const val NAME = "AIRABLE_PASSWORD: "
    }

    override fun parse(): String {
        if (!rawResponse.contains(NAME))
            throw ResponseException("Can't parse as ${javaClass.simpleName} response $rawResponse")
        return rawResponse.replace(NAME, "")
    }
}
