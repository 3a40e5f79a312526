/*
 * Immutable holder for size, limit and offset, with no checks on their ranges.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableCollectionEntity(
    val size: Int,
    val limit: Int,
    val offset: Int,
)
