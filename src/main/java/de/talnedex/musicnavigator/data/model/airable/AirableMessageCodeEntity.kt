/*
 * Pairs a code string with a URL string; neither may be null.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableMessageCodeEntity(
    val url: String,
    val code: String,
)
