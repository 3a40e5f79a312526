/*
 * Pairs a possibly null list of browse rows with its load state.
 */
package de.talnedex.musicnavigator.presentation.model

data class BrowseChunkView(
    val rows: List<BrowseRowView>?,
    val loadState: BrowseLoadStateView,
)
