/*
 * Exception type whose only payload is its message string.
 */
package de.talnedex.musicnavigator.domain.model

class AirableErrorException(message: String) : Exception(message)
