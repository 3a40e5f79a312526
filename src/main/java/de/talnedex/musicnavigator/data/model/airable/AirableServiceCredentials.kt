/*
 * Holds login fields for one service string, plus a known flag.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableServiceCredentials(
    val service: String,
    val known: Boolean,
    val userName: String,
    val password: String,
)
