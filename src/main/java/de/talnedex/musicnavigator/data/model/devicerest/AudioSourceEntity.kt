/*
 * Immutable pair of an id and a link string, compared by value.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class AudioSourceEntity(
    val id: String,
    val link: String
)
