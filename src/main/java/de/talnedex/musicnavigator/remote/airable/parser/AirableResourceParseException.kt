/*
 * Raised when a resource id fails to parse or has no matching parser.
 */
package de.talnedex.musicnavigator.remote.airable.parser

class AirableResourceParseException(message: String, cause: Throwable? = null )  : Throwable(message, cause)
