/*
 * Thrown by parsers for malformed replies. It extends Throwable directly, so catch blocks for
 * Exception miss it.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

class ResponseException(msg: String? = null) : Throwable(msg)
