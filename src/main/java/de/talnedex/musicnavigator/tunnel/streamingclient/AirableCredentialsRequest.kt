/*
 * Builds the command asking for the given service's credentials, wrapped in the inherited PREFIX
 * and TERMINATOR.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AirableCredentialsRequest(private val service: String) : Request() {
    private val variableName = "SERVICE_CREDENTIALS "

    override fun build(): String {
        return "$PREFIX$variableName$service$TERMINATOR"
    }
}
