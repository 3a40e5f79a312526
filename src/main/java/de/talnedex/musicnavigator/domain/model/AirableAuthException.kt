/*
 * Exception type carrying only a message, with no extra fields.
 */
package de.talnedex.musicnavigator.domain.model

class AirableAuthException(message: String) : Exception(message)
