/*
 * AirableResource value holding an Int available field, a status string and url.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableSkipEntity(
    val available: Int,
    val status: String,
    val url: String,
) : AirableResource
