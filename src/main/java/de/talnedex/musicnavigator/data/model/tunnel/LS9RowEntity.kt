/*
 * Immutable single row with path, id, name and type; image may be null.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class LS9RowEntity(
    val path: String,
    val id: Int,
    val favorite: Int,
    val name: String,
    val type: String,
    val image: String?,
)
