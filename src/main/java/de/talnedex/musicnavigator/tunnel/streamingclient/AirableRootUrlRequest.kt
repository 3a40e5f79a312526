/*
 * Builds the root URL command; it takes no arguments, so its name has no trailing space.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class AirableRootUrlRequest : Request() {
    private val variableName = "AIRABLE_ROOT_URL"

    override fun build(): String {
        return "$PREFIX$variableName$TERMINATOR"
    }
}
