/*
 * Bundles one browse row, a browse list and an integer firstPlayable as immutable data.
 */
package de.talnedex.musicnavigator.data.model

data class BrowseSelectionEntity(
    val row: BrowseRowEntity,
    val list: BrowseListEntity,
    val firstPlayable: Int
)
