/*
 * Builds the auth URL command with the language and the device IP, separated by one space, inside
 * the inherited framing.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AuthUrlRequest(private val language: String, private val deviceIp: String) : Request() {
    private val variableName = "AIRABLE_AUTH_URL "

    override fun build(): String {
        return "$PREFIX$variableName$language $deviceIp$TERMINATOR"
    }
}
