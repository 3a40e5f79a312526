/*
 * Extracts the auth URL from an AIRABLE_AUTH_URL reply by removing every copy of the name; a reply
 * without that name throws ResponseException.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AuthUrlResponse(rawResponse: String) : Response<String>(rawResponse) {
    companion object {
        const val NAME = "AIRABLE_AUTH_URL: "
    }


    override fun parse(): String {
        if (!rawResponse.contains(NAME))
            throw ResponseException("Can't parse as ${javaClass.simpleName} response $rawResponse")

        return rawResponse.replace(NAME, "")
    }
}
