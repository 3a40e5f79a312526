/*
 * AirableResource value pairing a token string with an Int time field.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableTokenEntity(
    val token: String,
    val time: Int,
) : AirableResource
