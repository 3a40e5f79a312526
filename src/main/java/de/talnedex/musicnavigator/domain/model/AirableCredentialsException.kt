/*
 * Exception carrying a service name, a message and optional credentials, which default to null.
 */
package de.talnedex.musicnavigator.domain.model

class AirableCredentialsException(
    val service: String,
    message: String,
    val credentials: AirableCredentials? = null,
) : Exception(message)
