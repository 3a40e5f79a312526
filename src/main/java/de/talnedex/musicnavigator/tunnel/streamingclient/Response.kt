/*
 * Base for reply parsers. Each one holds a single raw line, and parse converts that line to T.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

abstract class Response<T>(protected val rawResponse: String) {
    abstract fun parse(): T
}
