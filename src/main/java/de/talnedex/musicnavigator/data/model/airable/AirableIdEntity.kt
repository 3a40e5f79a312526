/*
 * Three-string identifier; as a data class, equality requires sType, iType and id all to match.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableIdEntity(
    val sType: String,
    val iType: String,
    val id: String,
)
