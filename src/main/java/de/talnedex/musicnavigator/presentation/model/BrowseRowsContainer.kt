/*
 * Immutable holder pairing a list of browse rows with two integers, firstChanged and countChanged.
 */
package de.talnedex.musicnavigator.presentation.model

data class BrowseRowsContainer(
    val rows: List<BrowseRowView>,
    val firstChanged: Int,
    val countChanged: Int
)
