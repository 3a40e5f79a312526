package de.talnedex.musicnavigator.data.model.airable

/**
 * Redirects
 */
data class AirableRedirectEntity(
    val url: String,
    val live: String?,
    val streamInfo: String?,
) : AirableResource
