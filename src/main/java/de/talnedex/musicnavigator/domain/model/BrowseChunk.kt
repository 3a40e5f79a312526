/*
 * Pairs a possibly null list of browse rows with a load state.
 */
package de.talnedex.musicnavigator.domain.model

data class BrowseChunk(
    val rows: List<BrowseRow>?,
    val loadState: BrowseLoadState,
)
