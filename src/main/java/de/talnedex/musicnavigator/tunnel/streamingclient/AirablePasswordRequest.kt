/*
 * Builds the password command with the token and the time value, separated by one space, inside
 * the inherited framing.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AirablePasswordRequest(private val token: String, private val time: Long) : Request() {
    private val variableName = "AIRABLE_PASSWORD "

    override fun build(): String {
        return "$PREFIX$variableName$token $time$TERMINATOR"
    }
}
