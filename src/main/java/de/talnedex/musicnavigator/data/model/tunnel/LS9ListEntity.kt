/*
 * Holds LS9RowEntity rows with browser and path; page and totalPages may be null.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class LS9ListEntity(
    val browser: String,
    val path: String,
    val index: Int,
    val size: Int,
    val page: Int?,
    val totalPages: Int?,
    val entries: List<LS9RowEntity>,
)
