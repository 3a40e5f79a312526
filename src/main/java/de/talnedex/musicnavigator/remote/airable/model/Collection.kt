/*
 * Holds the size, limit and offset numbers of a paged remote collection.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Collection(
    val size: Int,
    val limit: Int,
    val offset: Int,
)
