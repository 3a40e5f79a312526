/*
 * Grid tile sizes for browse lists, ordered small to big.
 */
package de.talnedex.musicnavigator.presentation.model

enum class BrowseGridSizeView {
    SMALL,
    NORMAL,
    BIG
}
