/*
 * Pairs a row info key with an optional text value, null by default.
 */
package de.talnedex.musicnavigator.data.model

data class RowInfoEntity(
    val key: RowInfoKeyEntity,
    val value: String? = null
)
