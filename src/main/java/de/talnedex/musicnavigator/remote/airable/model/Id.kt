/*
 * A three-part remote key: service type, data type and id string.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Id(
    val serviceType: String,
    val dataType: String,
    val id: String,
)
