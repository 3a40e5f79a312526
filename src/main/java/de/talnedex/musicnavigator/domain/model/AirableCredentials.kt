/*
 * Holds a service name together with a username and password.
 */
package de.talnedex.musicnavigator.domain.model

data class AirableCredentials(
    val service: String,
    val username: String,
    val password: String,
)
