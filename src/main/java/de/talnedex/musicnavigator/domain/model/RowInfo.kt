/*
 * Pairs a RowInfoKey with a string value that may be null.
 */
package de.talnedex.musicnavigator.domain.model

data class RowInfo(
    val key: RowInfoKey,
    val value: String?
)
