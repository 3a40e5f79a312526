/*
 * Immutable value record pairing a Long key with listId, rowId and rowIndex; none of them may be
 * null.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedAirableRelations(val key: Long,
    val listId: String,
    val rowId: String,
    val rowIndex: Int)
