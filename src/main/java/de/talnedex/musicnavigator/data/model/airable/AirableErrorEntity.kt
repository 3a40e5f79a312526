/*
 * Immutable resource pairing an id with a message; neither value may be null.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableErrorEntity(
    val id: AirableIdEntity,
    val message: String,
) : AirableResource
