/*
 * Holds one URL with a list of integer values; neither may be null.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirablePaginationEntity(
    val url: String,
    val values: List<Int>,
)
