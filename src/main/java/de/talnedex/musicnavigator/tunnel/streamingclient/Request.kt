package de.talnedex.musicnavigator.tunnel.streamingclient

// Prefix and terminator not shown by the code: a "GET " query of the variable, one line each like the answers read by readLine.
abstract class Request {
    companion object {
        const val PREFIX = "GET "
        const val TERMINATOR = "\n"
    }

    abstract fun build(): String
}
