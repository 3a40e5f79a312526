/*
 * Immutable value record with equality over all five properties; only redirectId may be null.
 */
package de.talnedex.musicnavigator.cache.model

data class CachedAirableAction(
    val id: String,
    val title: String,
    val url: String,
    val redirectId: String?,
    val parentRowId: String
)
