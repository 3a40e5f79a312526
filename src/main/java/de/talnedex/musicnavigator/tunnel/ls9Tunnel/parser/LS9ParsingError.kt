/*
 * Raised by these parsers for unknown commands or missing content; it extends
 * IllegalArgumentException.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

class LS9ParsingError(message: String) : IllegalArgumentException(message)
